/*
 * Shows the coupon rule layout as a plain Activity with its own custom toast helper. Taps on the
 * background, cancel or OK view finish it with a centred fade animation. onCreate sets the layout
 * and binds the views before ButterKnife routes clicks to onViewClicked.
 * getNetRequsetTemplateMethod shows the request pattern of sending a GET with a params map,
 * checking return_code and reading from "data".
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  优惠券规则页面
 */

public class MyCouponRuleActivity extends Activity {
  @BindView(R.id.relative_all)
  View     relative_all;
  @BindView(R.id.linear_card)
  View     linear_card;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_ok)
  TextView tvOk;
  /**
   * Set to this activity in onCreate.
   */
  private Context context;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
    setContentView(R.layout.activity_mycoupon_rule);
    ButterKnife.bind(this);
    context = MyCouponRuleActivity.this;
    initView();
  }

  private void initView() {

  }


  private void getNetRequsetTemplateMethod() {
    Map<String, String> params = new LinkedHashMap<>();
    GetBuilder url = OkHttpUtils.get().url("").tag(this);
    url.params(params).build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {}

      @Override public void onResponse(String response, int id) {
        try {
          JSONObject obj = new JSONObject(response);
          if (TextUtils.equals(obj.getString("return_code"), "success")) {
            // optString returns "" when "xx" is absent instead of throwing, unlike getJSONObject
            // for "data".
            obj.getJSONObject("data").optString("xx");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }


  @OnClick({R.id.relative_all, R.id.tv_cancel, R.id.tv_ok, R.id.linear_card}) public void onViewClicked(View view) {
    switch (view.getId()) {
      // A tap on linear_card is consumed with no action, while the other three ids close the
      // screen.
      case R.id.linear_card:
        break;
      case R.id.relative_all:
        finish();
        // Called right after finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);//渐渐消失
        break;
      case R.id.tv_cancel:
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        break;
      case R.id.tv_ok:
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
        break;
    }
  }

  public void showToast(String message) {
    View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
    TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
    mTextView.setText(message);
    Toast toastStart = new Toast(this);
    int height = UIUtils.getScreenHeight();
    // Top gravity with a y offset of half the screen height puts the toast's top edge at
    // mid-screen; e.g. a height of 1920 gives an offset of 960.
    toastStart.setGravity(Gravity.TOP, 0, height / 2);
    toastStart.setDuration(Toast.LENGTH_SHORT);
    toastStart.setView(toastRoot);
    toastStart.show();
  }

}
