/*
 * Shows one article's title, HTML body and timestamp in a WebView. The data comes from intent
 * extras, or from a POST to the article_content endpoint keyed by article id when the
 * "isUseInteface" extra is true. onCreate binds views and runs initData, which reads the extras,
 * then initView, which sets the title bar and WebView before choosing getData or getData_net. Both
 * paths render the same way, and MyCommonProblemActivity supplies both the extras and the id
 * constants.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommonProblem2Activity extends BaseActivity {
  @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
  @BindView(R.id.wv)
  WebView         wv;
  @BindView(R.id.tv_webview_title)
  TextView        tvWebviewTitle;
  @BindView(R.id.tv_time)
  TextView        tvTime;

  /**
   * Defaults to false when the extra is absent, which selects the intent-extras path.
   */
  private boolean isUseInteface;
  private String aiticleId;
  private String pageTitle;

  private String name;
  private String content;
  private String dateline;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  private void initData() {
    isUseInteface = getIntent().getBooleanExtra("isUseInteface", false);

    if (isUseInteface) {//使用接口拿数据
      aiticleId = getIntent().getStringExtra("aiticleId");
      if (TextUtils.isEmpty(aiticleId)) {
        // A missing or empty id falls back to the common-problem id, so the equals calls in
        // initView never run on null.
        aiticleId = MyCommonProblemActivity.CommonProblemArticleid;
      }
    } else {//使用intent获取数据
      pageTitle = getIntent().getStringExtra("pageTitle");
      name = getIntent().getStringExtra("name");
      content = getIntent().getStringExtra("content");
      dateline = getIntent().getStringExtra("dateline");

      // Nulls become "" so the later isEmpty checks and setText always receive a non-null string.
      if (TextUtils.isEmpty(name)) name = "";
      if (TextUtils.isEmpty(content)) content = "";
      if (TextUtils.isEmpty(dateline)) dateline = "";
    }
  }

  private void initView() {
    if (isUseInteface) {
      String title = "详情";
      // Only the three known ids get a specific title; any other id keeps the generic default.
      if (aiticleId.equals(MyCommonProblemActivity.CommonProblemArticleid)) {
        title = "常见问题";
      } else if (aiticleId.equals(MyCommonProblemActivity.NoviceGuideArticleid)) {
        title = "新手指引";
      } else if (aiticleId.equals(MyCommonProblemActivity.InviteActivityRuleArticleid)) {
        title = "活动规则";
      }
      titleBar.setTitle(title);
    } else {
      // On this path the caller supplies the title; MyCommonProblemActivity passes the one it
      // computed for the same article.
      titleBar.setTitle(pageTitle);
    }
    titleBar.leftBack(this);

    wv.getSettings().setJavaScriptEnabled(false);
    wv.setWebViewClient(new WebViewClient() {
      // Returning false lets this WebView follow links tapped inside the article itself.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    if (isUseInteface) {
      getData_net();
    } else {
      getData();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_my_common_problem2;
  }


  private void getData() {
    if (!TextUtils.isEmpty(content)) {
      // Adds an inline style to every img tag so images shrink to the view width; e.g. "<img
      // src=a>" becomes "<img style='max-width:100%;height:auto;margin-right:0%' src=a>".
      content = content.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");
      wv.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }
    tvWebviewTitle.setText(name);
    if (!TextUtils.isEmpty(dateline)) {
      SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Calendar c=Calendar.getInstance();
      // The dateline is treated as seconds; appending "000" turns it into milliseconds, e.g.
      // "1500000000" becomes 1500000000000.
      c.setTimeInMillis(Long.parseLong(dateline + "000"));
      // SimpleDateFormat formats in the device's default time zone.
      tvTime.setText(sdf.format(c.getTime()));
    }
  }

  private void getData_net() {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("articleid", aiticleId);
    PostFormBuilder url = OkHttpUtils.post()
                                     .url("http://api.example/index.php?controller=theapi&action=article_content")
                                     .tag(this);
    url.params(params).build().execute(new StringCallback() {
      // A failed request only shows a toast and leaves the page empty.
      @Override public void onError(Call call, Exception e, int id) {
        showToast("请求异常");
      }

      @Override public void onResponse(String response, int id) {
        try {
          JSONObject obj = new JSONObject(response);
          // Any return_code other than "success" gets the same toast as a network failure.
          if (TextUtils.equals(obj.getString("return_code"), "success")) {
            // getString throws JSONException for a missing field, which ends in the parse-error
            // toast below.
            JSONObject object = obj.getJSONObject("data");
            String name = object.getString("name");
            String content = object.getString("content");
            String dateline = object.getString("dateline");
            if (TextUtils.isEmpty(name)) name = "";
            if (TextUtils.isEmpty(content)) content = "";
            if (TextUtils.isEmpty(dateline)) dateline = "";

            // Same rendering as getData, but with locals that shadow the fields, so the fields
            // stay unset on this path.
            if (!TextUtils.isEmpty(content)) {
              content = content.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");
              wv.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
            }
            tvWebviewTitle.setText(name);
            if (!TextUtils.isEmpty(dateline)) {
              SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Calendar c=Calendar.getInstance();
              c.setTimeInMillis(Long.parseLong(dateline + "000"));
              tvTime.setText(sdf.format(c.getTime()));
            }
          } else {
            showToast("请求异常");
          }
        } catch (JSONException e) {
          e.printStackTrace();
          showToast("数据解析异常");
        }
      }
    });
  }

}
