/*
 * Shows one help or rule entry. The title and id come from the Intent, the content is fetched with
 * a GET by id, and the returned HTML is rendered in a WebView. VaryViewHelper wraps the scroll
 * view and switches it between loading, error and data states. Both the error callback and the
 * JSON failure path show an error view whose retry calls getData again.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRulesDetailsActivity extends BaseActivity {

    /**
     * Swaps the content of mScrollView between the loading, error and data views.
     */
    private VaryViewHelper helper;
    private String title;
    private String messageid;
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.message_detials_title_tv) TextView tvTitle;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.activity_message_deatails_sv) ScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before titleBar or the helper is used, because those fields are null until
        // bound.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        helper = new VaryViewHelper(mScrollView);
        title = getIntent().getStringExtra("title");
        messageid = getIntent().getStringExtra("id");
        titleBar.setTitle(title);
        getData(-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_servicerule_details;
    }

    /**
     * -1 shows the loading view before the request; each call in this class passes -1, including
     * the retries.
     */
    private void getData(final int isFrist){
        if(isFrist==-1){
            helper.showLoadingView();
        }
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("id", messageid);
        // The request is tagged with this activity so that OkHttpUtils can identify or cancel it
        // as a group.
        GetBuilder getBuilder = OkHttpUtils.get().url("http://api.example/index.php?controller=memberapi&action=getHelpDetail").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData(-1);
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // An error_code of "0" means success; any other code shows the server message,
                    // and the data view is still shown, with no retry.
                    if(TextUtils.equals(obj.getString("error_code"),"0")){
                        JSONObject object = obj.getJSONObject("data");
                        tvTitle.setText(title);
                        // optString gives "" when "content" is absent, which renders a blank page
                        // instead of throwing.
                        webView.loadDataWithBaseURL(null, object.optString("content"), "text/html" , "utf-8", null);
                    }else {
                        showToast(obj.getString("message"));
                    }
                    helper.showDataView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.showErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(-1);
                        }
                    });
                }
            }
        });
    }

}
