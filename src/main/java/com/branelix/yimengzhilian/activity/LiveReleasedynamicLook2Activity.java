/*
 * Composes a post around a chosen expression: it shows the expression's large image, small image
 * and title, lets the user type text, and publishes it all with a form POST. The three fields
 * bigLookImgurl, smallLookImgurl and lookTextStr hold the current choice. initData fills them from
 * the intent, the picker callback replaces them, and submitNet reads them. initData must run
 * before initView, which displays those fields. Tapping the small-expression row opens a picker
 * page whose result comes back through a static listener rather than an activity result.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间 发布动态-选择表情  页面2
 *
 */

public class LiveReleasedynamicLook2Activity extends BaseActivity implements  View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_topimg)
    ImageView iv_topimg;
    @BindView(R.id.iv_smalllook)
    ImageView iv_smalllook;
    @BindView(R.id.ll_synchronToMyGroup_top)
    View ll_synchronToMyGroup_top;
    @BindView(R.id.tv_look)
    TextView tv_look;

    @BindView(R.id.ll_smalllook)
    View ll_smalllook;

    private Context context;

    private String smallLookImgurl;
    private String bigLookImgurl;
    private String lookTextStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;
        titleBar.setTitle("发布动态");
        titleBar.leftBack(this);
        titleBar.setRightText("发布");
        titleBar.setRightTextColor(R.color.black);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing starts only from the title bar's right text; there is no other submit
                // control.
                submitNet();
            }
        });

        // Order matters: initView reads the fields that initData fills from the intent.
        initData();
        initView();
    }

    //获取intent数据
    private void initData() {
        bigLookImgurl = getIntent().getStringExtra("bigLookImgurl");
        smallLookImgurl = getIntent().getStringExtra("smallLookImgurl");
        lookTextStr = getIntent().getStringExtra("lookTextStr");
        // A missing title becomes "" so the label and the extra passed to the picker always hold a
        // string.
        if(TextUtils.isEmpty(lookTextStr)) {
            lookTextStr = "";
        }
    }

    private void initView() {

        TextView tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        // Underlines the agreement label; tapping it opens the agreement page.
        tv_agreement .getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        tv_agreement .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LivePersonaldynamicSLAActivity.class);
                startActivity(intent);
            }
        });

        tv_look.setText(lookTextStr);
        Glide.with(context).load(bigLookImgurl).into(iv_topimg);
        if(!TextUtils.isEmpty(smallLookImgurl)) {
            // The small image loads only when its URL is non-empty; otherwise iv_smalllook keeps
            // whatever the layout gives it.
            Glide.with(context).load(smallLookImgurl).into(iv_smalllook);
        }
        ll_smalllook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveReleasedynamicLook2lookActivity.class);
                intent.putExtra("bigLookImgurl", bigLookImgurl);
                intent.putExtra("smallLookImgurl", smallLookImgurl);
                intent.putExtra("lookTextStr",lookTextStr);
                startActivity(intent);

                // The listener is registered through a static setter on the picker each time the
                // row is tapped, right after the picker is started.
                LiveReleasedynamicLook2lookActivity.setListItemClickListener(new LiveReleasedynamicLook2lookActivity.ListItemClickListener() {
                    @Override
                    public void listItemClickOkListen(String bigLookImgurl_pri, String smallLookImgurl_pri, String lookTextStr_pri) {

                        // Unlike the large image, the small image is reloaded only when non-empty,
                        // so an empty result leaves the previous small picture showing.
                        if(TextUtils.isEmpty(lookTextStr_pri)) {
                            lookTextStr_pri = "";
                        }
                        tv_look.setText(lookTextStr_pri);
                        Glide.with(context).load(bigLookImgurl_pri).into(iv_topimg);
                        if(!TextUtils.isEmpty(smallLookImgurl_pri)) {
                            Glide.with(context).load(smallLookImgurl_pri).into(iv_smalllook);
                        }
                        // The fields are updated as well as the views so that a later submitNet
                        // sends the newly picked image.
                        bigLookImgurl = bigLookImgurl_pri;
                        smallLookImgurl = smallLookImgurl_pri;
                        lookTextStr = lookTextStr_pri;
                    }

                });
            }
        });

        ll_synchronToMyGroup_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//视频同步到我的群


                Intent intent = new Intent(context, LiveReleasedynamicVideoSgActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_releasedynamic_look2;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * OKHttp-post表单提交 模板
     */
    private void postNetRequestTemplateMethod() { //模版方法，使用时整个复制走，在需要的地方调用

        Map<String, String> params = new HashMap<String, String>() ;
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("").tag(this);//不要动这里,用户不用管
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    String return_code = obj.getString("return_code");
                    if(TextUtils.equals(return_code, "success")) {
                        JSONObject data = obj.getJSONObject("data");
                        String xx = data.getString("xx");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 发布到动态-提交数据
      */
    private void submitNet() {

        //user_id,content,imgs,video_img,video,d_type,address,lat
        Map<String, String> params = new LinkedHashMap<>() ;//该集合是为了保证参数顺序
        // The user id comes from the app's shared preferences and leads the ordered parameter
        // list.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        String content = et_input.getText().toString();
        try {
            // The text is URL-encoded before it goes into the form, e.g. "a b" becomes "a+b"; if
            // encoding throws, the raw text is sent.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("content", content);
        // Only the large image URL is posted; the small image and title are not sent.
        params.put("imgs", bigLookImgurl); //图片
        params.put("video_img", "");
        params.put("video", "");
        params.put("d_type", "1");
        String locationInfo = MyApplication.getInstance().getBaseSharePreference().readLocationInfo();
        if(!TextUtils.isEmpty(locationInfo)) {

            // locationInfo is read as a comma list: parts 0 and 1 are rejoined as lat, part 2 is
            // the address. For example, "x,y,Street" gives lat "x,y" and address "Street", while
            // "x,y" gives lat only and no address param.
            String[] locationInfos = locationInfo.split(",");
            String address = "";
            if(locationInfos.length > 2) {
                address = locationInfos[2]; //地址
            }
            String lat = locationInfos[0] + "," + locationInfos[1]; //经纬度

            if(!TextUtils.isEmpty(address)) {
                params.put("address", address);
            }
            params.put("lat", lat);
        }

        // The token is added after the business parameters, so the LinkedHashMap keeps it at the
        // end of the order.
        Method.mapAddLiveToken(params);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://test.example/index.php?controller=conpeopleapi&action=dynamicadd")
                .tag(this);//不要动这里,用户不用管
        postFormBuilder.params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("动态发布失败，请稍后再试！");
                // Each callback hides the progress dialog only if it is showing, so a dialog left
                // open elsewhere does not stay stuck.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("发布需求-------", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String condition = obj.getString("return_code");
                    // This endpoint signals success with return_code "1", not "success" as the
                    // list request does; any other value shows the server's msg.
                    if ("1".equals(condition)) {
                        showToast("发布动态成功!");
                        finish();
                    } else {
                        // If msg is missing, getString throws, and the catch below shows the
                        // parse-error toast instead.
                        showToast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("发布动态异常,数据解析异常");
                }
            }
        });



    }

}
