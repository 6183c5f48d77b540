/*
 * Shows a three-column grid of expression entries loaded from the server and hands the one the
 * user picks to the second posting page. onCreate binds the views and calls initView, which sets
 * up the grid and starts getListData. getListData fires an asynchronous GET request. On success it
 * builds the adapter from the parsed list and installs a click listener. That listener sends the
 * entry's title and both image URLs to LiveReleasedynamicLook2Activity, then closes this page.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveReleasedynamicLook1Adapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveReleasedynamicLook1ListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间 发布动态-选择表情  页面1
 *
 */

public class LiveReleasedynamicLook1Activity extends BaseActivity implements  View.OnClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills rv from the activity's views; it must run before initView, which dereferences
        // rv straight away.
        ButterKnife.bind(this);

        // Kept in a field so the anonymous callbacks below can pass the activity, since `this`
        // inside them is the callback object.
        context = this;

        initView();
    }

    private void initView() {
        // Span count 3 puts items in rows of three; seven entries, for example, give three rows
        // with one item in the last.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(mLayoutManager);
        // The request is asynchronous, so the grid stays empty until onResponse sets an adapter.
        getListData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_releasedynamic_look1;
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
     * 表情列表数据
     */
    private void getListData() {
        Map<String, String> params = new HashMap<String, String>() ;
        // The map is passed to Method.mapAddLiveToken before sending, so whatever it adds goes out
        // with the request.
        Method.mapAddLiveToken(params);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("http://test.example/index.php?controller=faceconterller&action=queryface")
                .tag(this);//不要动这里,用户不用管
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast is shown on failure; no adapter is set, so the grid stays blank.
                showToast("表情列表数据获取失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveReleasedynamicLook1A", "getListData.onResponse=" + response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when return_code is absent; the catch below
                    // turns that into the parse-error toast.
                    String return_code = obj.getString("return_code");

                    // Only the literal "success" counts as success here; any other value shows the
                    // generic error toast.
                    if(TextUtils.equals(return_code, "success")) {
                        // The same response text is parsed a second time, now with Gson into the
                        // bean, to get the typed list.
                        LiveReleasedynamicLook1ListBean bean = new Gson().fromJson(response, LiveReleasedynamicLook1ListBean.class);
                        final List<LiveReleasedynamicLook1ListBean.DataBean> listData = bean.getData();

                        final LiveReleasedynamicLook1Adapter adapter;
                        // A missing data list still yields an empty adapter, so the grid shows
                        // nothing instead of the request failing.
                        if(listData == null) {
                            adapter = new LiveReleasedynamicLook1Adapter(context, new ArrayList<LiveReleasedynamicLook1ListBean.DataBean>());
                        } else {
                            adapter = new LiveReleasedynamicLook1Adapter(context, listData);
                        }
                        rv.setAdapter(adapter);
                        adapter.setItemClickListener(new LiveReleasedynamicLook1Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position indexes listData, the same list the adapter was built
                                // from, so the clicked row and the entry read here match.
                                String title = listData.get(position).getTitle();
                                String ico = listData.get(position).getIco(); //小图
                                String ico2 = listData.get(position).getIco2();  //大图
                                // Only the large image is required; an empty title or small image
                                // is passed on, and the next page copes with both.
                                if(TextUtils.isEmpty(ico2)) {
                                    showToast("该表情相关信息不存在,试试别的表情吧");
                                    return;
                                }

                                Intent intent = new Intent(context, LiveReleasedynamicLook2Activity.class);
                                intent.putExtra("lookTextStr", title);
                                intent.putExtra("smallLookImgurl", ico);
                                intent.putExtra("bigLookImgurl", ico2);
                                startActivity(intent);
                                // Closing this page means pressing back on the next page skips
                                // over the grid.
                                finish();
                            }
                        });
                    } else {
                        showToast("表情列表数据获取异常");
                    }

                } catch (Exception e) {
                    // Catching Exception covers Gson failures and a null bean as well as
                    // JSONException; all of them end in the same toast.
                    e.printStackTrace();
                    showToast("表情列表数据获取异常,数据解析异常");
                }

            }
        });
    }


}
