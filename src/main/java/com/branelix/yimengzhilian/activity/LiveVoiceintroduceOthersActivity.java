/*
 * Loads one page of list items from the server for the signed-in user and shows them in a
 * three-column grid. onCreate sets the layout and full-screen mode and then calls initView, which
 * wires the grid, wraps it in a VaryViewHelper and starts getListData. That request's callbacks
 * move the helper between loading, data and empty views and install a new adapter on success.
 * Failures are reported through showToast. The installed adapter is released in onDestroy, and
 * all_click closes the screen.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveVoiceintroduceOthersAdapter;
import com.branelix.yimengzhilian.bean.LiveVoiceintroduceOthersListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveVoiceintroduceOthersActivity extends Activity implements View.OnClickListener {
    /**
     * Switches the area around rv between loading, data and empty views. It is created in initView
     * before getListData runs, so every callback can rely on it.
     */
    private VaryViewHelper helper;
    private Context context;
    private RecyclerView rv;
    private View ll_card_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.live_activity_voiceintroduce_others);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private void initView() {
        rv = findViewById(R.id.rv);
        ll_card_bottom = findViewById(R.id.ll_card_bottom);

        // The helper must exist before getListData, whose first step calls showLoadingView on it.
        helper = new VaryViewHelper(rv);
        // Three columns per row, so the six items asked for in getListData fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(gridLayoutManager);
        getListData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // The instanceof check below also covers a response that never arrived: getAdapter() is
        // then null, instanceof is false, and no release is attempted.
        super.onDestroy();
        // The clip playing when the screen closes is stopped and its player released.
        if (rv.getAdapter() instanceof LiveVoiceintroduceOthersAdapter) {
            ((LiveVoiceintroduceOthersAdapter) rv.getAdapter()).release();
        }
    }

    private void getNetRequsetTemplateMethod() {
        String url = "";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get().url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getListData() {
        // The loading view stays up until a callback switches it. onError shows a toast and the
        // empty view.
        helper.showLoadingView();
        String url = "https://test.app.example/index.php?controller=user_informationconterller&action=queryphonetics_random";
        Map<String, String> params = new LinkedHashMap<>();
        // The user id read from the app's shared preferences identifies who is asking. Only page 1
        // with a limit of 6 is ever requested, so no paging happens here.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("page", "1");
        params.put("limit", "6");
        // Runs after the other params are put and before the map is handed to the request, so
        // whatever it adds to the map is sent too.
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("数据获取失败,请检查您的网络情况");
                        helper.showEmptyView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws if return_code is absent, which sends the flow to
                            // the catch block and its parse-error toast.
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // The whole response is parsed a second time, this time with Gson,
                                // only once the return_code check has passed.
                                LiveVoiceintroduceOthersListBean bean = new Gson().fromJson(response, LiveVoiceintroduceOthersListBean.class);
                                List<LiveVoiceintroduceOthersListBean.DataBean> listdata = bean.getData();

                                helper.showDataView();
                                // A null data field is turned into an empty list, so the adapter
                                // never gets null. The empty view then replaces the data view
                                // shown just above.
                                if (listdata == null) {
                                    listdata = new ArrayList<>();
                                }

                                // Each successful response builds and sets a fresh adapter.
                                // onDestroy releases whichever adapter is current at that time.
                                LiveVoiceintroduceOthersAdapter adapter = new LiveVoiceintroduceOthersAdapter(context, listdata);
                                rv.setAdapter(adapter);

                                if (listdata.size() == 0) {
                                    helper.showEmptyView(null);
                                }
                            } else {
                                showToast("数据获取异常");
                                helper.showEmptyView(null);
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a Gson mapping error lands here and ends in the
                            // empty view, the same as a non-success code.
                            e.printStackTrace();
                            showToast("数据获取异常,数据解析异常");
                            helper.showEmptyView(null);
                        }
                    }
                });
    }

    public void showToast(String message) {
        // Inflates a custom toast layout with a null parent, so the root keeps no layout params
        // from a container.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        // The y offset is measured down from the top edge. On a 1920-pixel-high screen it is 960,
        // which puts the toast near the middle.
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }


    public void card_click(View view) {
    }

    public void all_click(View view) {
        finish();
    }
}
