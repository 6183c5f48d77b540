/*
 * Shows the end-of-live screen for one broadcast: it loads the anchor's avatar, name and follow
 * state, and wires the follow and chat buttons to that anchor. onCreate reads live_id and
 * isCloseLive_net from the Intent before initView, which needs both. Until the details response
 * arrives, the two buttons only show a loading toast, and a successful response replaces their
 * handlers. When isCloseLive_net is true, the screen also sends the end-live request right after
 * the details request, and the two responses can arrive in either order.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveLiveDetailsBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLiveendActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private ImageView iv_anchorHeadicon;
	private TextView tv_anchorNickname;
	private TextView tv_follow;
	private TextView tv_chat;
	private String live_id;
	/**
	 * True when the launching Intent asks this screen to end the broadcast on the server; it
	 * defaults to false when the extra is absent.
	 */
	private boolean isCloseLive_net;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		context = this;
		// initData must run before initView because getLiveDetails and the closeLive_net check
		// read the fields it sets.
		initData();
		initView();
	}

	private void initData() {
		live_id = this.getIntent().getStringExtra("live_id");
		isCloseLive_net = this.getIntent().getBooleanExtra("isCloseLive_net", false);

	}

	private void initView() {
		iv_anchorHeadicon = (ImageView) findViewById(R.id.iv_anchorHeadicon);
		tv_anchorNickname = (TextView) findViewById(R.id.tv_anchorNickname);
		tv_follow = (TextView) findViewById(R.id.tv_follow);
		tv_chat = (TextView) findViewById(R.id.tv_chat);

		// Placeholder handlers stay in effect until getLiveDetails succeeds and installs the real
		// ones.
		tv_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showToast("数据加载中");
			}
		});
		tv_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showToast("数据加载中");
			}
		});

		getLiveDetails();
		if(isCloseLive_net){
			closeLive_net();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.live_activity_liveend;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		}
	}

	private void postNetRequestTemplateMethod(){
		OkHttpUtils.post()
				.url("")
				.tag(this)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("TemplateActivity.postNetRequestTemplateMethod",response);
						try {
							JSONObject obj = new JSONObject(response);
							if(TextUtils.equals("success",obj.getString("return_code"))){//数据请求成功
								JSONObject data = obj.getJSONObject("data");
								String xx = data.getString("xx");
							}
						} catch (JSONException e) {
							e.printStackTrace();

						}
					}
				});
	}

	public void closeClick(View view) {//点击关闭当前界面
		this.finish();
	}

	/**
	 * Requests the live details for live_id and the current user, then fills the header and binds
	 * follow and chat to the anchor's user id. Any failure, whether a network error, a non-success
	 * code, null data or a parse error, shows the same toast and leaves the placeholder handlers
	 * in place.
	 */
	private void getLiveDetails() {
		//参数（siteid、live_id、user_id）
		HashMap<String,String> params = new HashMap<>();
		params.put("siteid", "1");
		params.put("live_id", live_id);
		params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
		Method.mapAddLiveToken(params);

		OkHttpUtils.get()
				.url("https://live.example/index.php?controller=live&action=live_details")//地址
				.tag(this)//标签
				.params(params)//参数
				.build()
				.execute(new StringCallback() {//回调
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("主播信息获取失败");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("LiveLiveendActivity","getLiveDetails.onResponse="+response);
						try {
							JSONObject obj = new JSONObject(response);

							if(TextUtils.equals("success",obj.getString("return_code"))){//数据获取成功
								LiveLiveDetailsBean bean = new Gson().fromJson(response,LiveLiveDetailsBean.class);

								LiveLiveDetailsBean.DataBean dataBean = bean.getData();
								if(dataBean==null){
									showToast("主播信息获取失败");
								}else{
									String cover = dataBean.getCover();
									// An empty cover leaves the image view as it is.
									if(!TextUtils.isEmpty(cover)) Glide.with(context).load(cover).into(iv_anchorHeadicon);
									String true_name = dataBean.getTrue_name();
									if(TextUtils.isEmpty(true_name)) true_name = "";
									tv_anchorNickname.setText(true_name);
									//主播用户id，数据返回为“user_id”字段
									final String anchor_userId = dataBean.getUser_id();

									// A gz of 0 shows 关注, and any other value, for example 1,
									// shows 已关注.
									int gz = dataBean.getGz();//0：未关注/其他：已关注
									tv_follow.setText(gz==0? "关注":"已关注");//设置关注按钮文字
									//点击关注
									tv_follow.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(TextUtils.isEmpty(anchor_userId)){
												showToast("主播相关信息不存在无法操作");
											}else{
												// The follow state is read from the button text at
												// click time, so it reflects earlier successful
												// toggles; for example, text 已关注 gives isFollow true
												// and sends an unfollow request.
												boolean isFollow = !tv_follow.getText().toString().equals("关注");//点击前是否是已关注===>需要关注/取关
												followOrNofollowUser_net(isFollow, anchor_userId);
											}
										}
									});

									// true_name is reassigned above, so it is not effectively
									// final and has to be copied before the inner class can
									// capture it; cover and anchor_userId are assigned once and
									// are captured directly.
									final String finalTrue_name = true_name;
									tv_chat.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(TextUtils.isEmpty(anchor_userId)){
												showToast("主播相关信息不存在无法操作");
											}else{
												//启动聊天界面
												Intent intent = new Intent(context, LiveChatActivity.class);
												/**聊天界面数据需求*/
												intent.putExtra("targetUserId", anchor_userId);//目标用户id
												intent.putExtra("targetUserHeadicon", cover);//目标用户头像
												intent.putExtra("pageTitle", finalTrue_name);//界面标题（对方用户名）
												startActivity(intent);
											}
										}
									});
								}

							}else{//数据获取异常
								showToast("主播信息获取失败");
							}

						}catch (Exception e){
							e.printStackTrace();
							showToast("主播信息获取失败");
						}
					}
				});
	}

	/**
	 * Sends a follow request (status 1) or an unfollow request (status 2), where isFollow true
	 * means the user currently follows the target. The button text flips only on a success code;
	 * for example, isFollow true sets 关注. Otherwise the text is kept and a toast is shown.
	 */
	private void followOrNofollowUser_net(final boolean isFollow, String target_userId) {
		HashMap<String,String> params = new HashMap<>();
		params.put("siteid", "1");
		params.put("live_user_id", target_userId);//目标用户id
		params.put("status", isFollow ? "2":"1");//1:关注/2:取消关注
		params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
		Method.mapAddLiveToken(params);
		OkHttpUtils.post()
				.url("https://live.example/index.php?controller=live&action=live_follow")
				.tag(this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("操作失败");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("LiveLiveendActivity","followOrNofollow_net.onResponse="+response);
						try {
							JSONObject obj = new JSONObject(response);
							if(TextUtils.equals("success",obj.getString("return_code"))){//数据请求成功
								tv_follow.setText(isFollow? "关注":"已关注");
							}else{
								showToast("操作异常");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showToast("操作异常");
						}
					}
				});
	}

	/**
	 * Sends the end-live request for live_id as the current user. A success code triggers no
	 * further UI change, a network error shows a toast, and a parse error is only printed.
	 */
	private void closeLive_net() {
		HashMap<String,String> params = new HashMap<>();
		params.put("siteid", "1");
		params.put("live_id", live_id);
		params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
		Method.mapAddLiveToken(params);

		OkHttpUtils.get()
				.url("https://live.example/index.php?controller=live&action=end_live")
				.tag(this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("操作失败");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtils.e("LiveLiveendActivity","closeLive_net.onResponse="+response);
						try {
							JSONObject obj = new JSONObject(response);
							if(TextUtils.equals("success",obj.getString("return_code"))){//数据请求成功

							}
						} catch (JSONException e) {
							e.printStackTrace();

						}
					}
				});
	}

}
