/*
 * Loads one article by id from the article_content endpoint and renders its HTML, title and
 * timestamp. It also offers a details link that opens MyCommonProblem2Activity with the fetched
 * fields. initData reads the id, defaulting to the common-problem article, and initView labels the
 * title bar from that id, sets up the WebView and starts getData. Until a successful response
 * arrives, the link only shows a loading toast; on success getData installs a listener that
 * carries the content forward.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class MyCommonProblemActivity extends BaseActivity {
  @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
  @BindView(R.id.wv)
  WebView         wv;
  @BindView(R.id.tv_webview_title)
  TextView        tvWebviewTitle;
  @BindView(R.id.tv_seeDetails)
  TextView        tvSeeDetails;
  @BindView(R.id.tv_time)
  TextView        tvTime;

  /**
   * Sent as "articleid"; both screens pick their title by comparing against these ids.
   */
  public static final String CommonProblemArticleid = "55";//常见问题
  public static final String NoviceGuideArticleid = "56";//新手指引
  public static final String InviteActivityRuleArticleid = "59";//活动规则
  private String aiticleId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  private void initData() {
    aiticleId = getIntent().getStringExtra("aiticleId");
    if (TextUtils.isEmpty(aiticleId)) {
      aiticleId = CommonProblemArticleid;
    }
  }

  private void initView() {
    String title = "详情";
    // For example, id "56" gives the novice-guide title, while "60" keeps the default "详情".
    if (aiticleId.equals(CommonProblemArticleid)) {
      title = "常见问题";
    } else if (aiticleId.equals(NoviceGuideArticleid)) {
      title = "新手指引";
    } else if (aiticleId.equals(InviteActivityRuleArticleid)) {
      title = "活动规则";
    }
    titleBar.setTitle(title);
    titleBar.leftBack(this);
    titleBar.setLeftImageResource(R.drawable.leftblue);

    wv.getSettings().setJavaScriptEnabled(false);
    wv.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    // Placeholder for the period before data arrives; a tap only shows a loading toast.
    tvSeeDetails.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showToast("数据加载中");
      }
    });

    // The computed title is passed along so the details screen can reuse it.
    getData(title);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_my_common_problem;
  }


  /**
   * pageTitle is final because the click listener built in the response captures it.
   */
  private void getData(final String pageTitle) {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("articleid", aiticleId);
    PostFormBuilder url = OkHttpUtils.post().url("http://api.example/index.php?controller=theapi&action=article_content").tag(this);
    url.params(params).build().execute(new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        showToast("请求异常");
      }

      @Override public void onResponse(String response, int id) {
        try {
          JSONObject obj = new JSONObject(response);
          if (TextUtils.equals(obj.getString("return_code"), "success")) {
            JSONObject object = obj.getJSONObject("data");
            final String name = object.getString("name");
            final String content = object.getString("content");
            final String dateline = object.getString("dateline");
            // The final values are copied so they can be normalised to "" and then frozen again as
            // finals for the listener.
            String name1 = name;
            if (TextUtils.isEmpty(name1)) name1 = "";
            String content1 = content;
            if (TextUtils.isEmpty(content1)) content1 = "";
            String dateline1 = dateline;
            if (TextUtils.isEmpty(dateline1)) dateline1 = "";

            if (!TextUtils.isEmpty(content1)) {
              // Caps image width to the WebView, as in the details screen.
              content1 = content1.replace("<img", "<img style='max-width:100%;height:auto;margin-right:0%'");
              wv.loadDataWithBaseURL("", content1, "text/html", "utf-8", null);
            }
            tvWebviewTitle.setText(name1);
            if (!TextUtils.isEmpty(dateline1)) {
              SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Calendar c=Calendar.getInstance();
              // Seconds become milliseconds by appending "000".
              c.setTimeInMillis(Long.parseLong(dateline1 + "000"));
              tvTime.setText(sdf.format(c.getTime()));
            }
            final String finalName = name1;
            final String finalContent = content1;
            final String finalDateline = dateline1;
            // Replaces the placeholder listener. The extra keys match what
            // MyCommonProblem2Activity reads on its intent path, and because "isUseInteface" is
            // not set, that screen shows these values without a new request.
            tvSeeDetails.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                Intent intent = new Intent(MyCommonProblemActivity.this, MyCommonProblem2Activity.class);
                intent.putExtra("name", finalName);
                intent.putExtra("content", finalContent);
                intent.putExtra("dateline", finalDateline);
                intent.putExtra("pageTitle", pageTitle);
                startActivity(intent);
              }
            });
          } else {
            // On a non-success code the details link keeps its loading-toast behaviour.
            showToast("请求异常");
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // Malformed JSON or a missing field also leaves the details link in its loading state.
          showToast("数据解析异常");
        }
      }
    });
  }

}
