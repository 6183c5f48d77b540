/*
 * Receives a third-party login identity (id, nickname, avatar, loginType) through intent extras
 * and shows the avatar, the nickname and a message picked by loginType, "qq" or "wx". Its two
 * buttons pass id and loginType on, one to BindActivity and one to RegisterActivity. All fields
 * are filled in onCreate before either button can be clicked.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * 第三方登录
 * 1.qq
 * 2.微信
 */
public class ThirdLoginActivity extends BaseActivity implements View.OnClickListener {

	private String id;
	private String nickname;
	private String avatar;
	private String loginType;
	/**
	 * One Intent field is reused by both button branches, each assigning a new Intent before use.
	 */
	private Intent intent;
	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.activity_third_login_circleImageView)
	CircleImageView civ_portrait;
	@BindView(R.id.activity_third_login_textView_nickName)
	TextView tv_nickname;
	@BindView(R.id.activity_third_login_textView_content)
	TextView tv_content;
	@BindView(R.id.activity_third_login_button_register)
	Button bt_register;
	@BindView(R.id.activity_third_login_button_bind)
	Button bt_bind;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		titleBar.setTitle("联合登录");
		titleBar.leftBack(this);
		// getStringExtra yields null for any missing extra.
		id = getIntent().getStringExtra("id");
		nickname = getIntent().getStringExtra("nickname");
		avatar = getIntent().getStringExtra("avatar");
		loginType = getIntent().getStringExtra("loginType");

		bt_register.setOnClickListener(this);
		bt_bind.setOnClickListener(this);

		// Calling equals on the literal keeps a null loginType from throwing; a value other than
		// "qq" or "wx" leaves tv_content unchanged.
		if ("qq".equals(loginType)) {
			tv_content.setText("您正在使用QQ进行登录，请先关联已拥有的阿联账号");
		} else if ("wx".equals(loginType)) {
			tv_content.setText("您正在使用微信进行登录，请先关联已拥有的阿联账号");
		}
		Glide.with(this).load(avatar).apply(GlideUtils.options2()).into(civ_portrait);
		// A null nickname shows as empty text.
		tv_nickname.setText(nickname);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_third_login;
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons registered above reach this switch.
		switch (v.getId()) {
			case R.id.activity_third_login_button_bind:
				// Both branches forward only id and loginType; nickname and avatar are not passed
				// on.
				intent = new Intent(this, BindActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("loginType", loginType);
				startActivity(intent);
				break;
			case R.id.activity_third_login_button_register:
				intent = new Intent(this, RegisterActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("loginType", loginType);
				startActivity(intent);
				break;
		}
	}
}
