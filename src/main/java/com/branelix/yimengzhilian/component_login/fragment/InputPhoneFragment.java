/*
 * Handles the first sign-in step: the user enters a phone number and moves on to the password
 * screen. A text watcher enables the next button and switches its background whenever the text
 * passes a simple mobile-number check. The click handler repeats that check, then hides the
 * keyboard and pushes the fragment routed at /login/input_pwd with the phone as an argument.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.branelix.component.common.annotation.TitleBar;
import com.branelix.component.common.base.BaseFragment;
import com.branelix.yimengzhilian.R;

import me.yokeyword.fragmentation.ISupportFragment;

@Route(path = "/login/input_phone")
@TitleBar(title = "", textColor = 0xFF333333, barColor = 0xFFF7F7F7)
public class InputPhoneFragment extends BaseFragment {

    @BindView(R.id.vPhone) EditText vPhone;
    @BindView(R.id.vNext) TextView vNext;
    @BindView(R.id.wechat) ImageView wechat;


    @Override protected int getLayoutId() {
        return R.layout.login_fragment_input_phone;
    }

    @Override protected void start(Bundle savedInstanceState) {
        vPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Runs after every edit, so the button state always follows the current text. An
                // empty field fails the check and disables the button.
                if (RegexUtils.isMobileSimple(phone)) {
                    vNext.setClickable(true);
                    vNext.setBackground(getResources().getDrawable(R.drawable.login_circle_bg_origin));
                } else {
                    vNext.setClickable(false);
                    vNext.setBackground(getResources().getDrawable(R.drawable.login_circle_bg_origin_tran));
                }
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Checked again here so a click never navigates with a number that fails the
                // pattern.
                if (!RegexUtils.isMobileSimple(vPhone.getText().toString())) return;
                hideSoftInput();
                // The router returns a fragment object, which is cast to ISupportFragment for
                // start. The cast fails if the route resolves to any other type.
                start((ISupportFragment) ARouter.getInstance().build("/login/input_pwd").withString("phone",vPhone.getText().toString()).navigation());
            }
        });
    }
}
