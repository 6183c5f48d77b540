/*
 * A single-choice screen that lists four fixed answers in a RecyclerView. Tapping any item calls a
 * static listener, which the launching code sets through setItemChooseListener, and then closes.
 * The right-hand title text closes the screen without calling it. onDestroy clears the listener,
 * so a caller must set it again before each launch, or a tap only shows a toast.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LivePrefectdataAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePerfectdataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("完善资料");
        // Hides the left title area, leaving the right text or an item tap as the visible ways
        // out.
        titleBar.setLeftLayoutVisibility(View.GONE);
        titleBar.setRightText("跳转");
        // Finishes without notifying itemChooseListener, so the caller sees no choice.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        // Fixed display strings in list order; the adapter reports taps by position in this list.
        List<String> dataList = new ArrayList<String>();
        dataList.add("视情况而定");
        dataList.add("想要孩子");
        dataList.add("不想要孩子");
        dataList.add("以后再告诉你");
        LivePrefectdataAdapter adapter = new LivePrefectdataAdapter(context, dataList);
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new LivePrefectdataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no listener set, a toast is shown and the screen stays open. Otherwise the
                // listener is called and the screen finishes. The tapped position is not
                // forwarded, since itemChooseListen takes no arguments.
                if (itemChooseListener == null) {
                    showToast("调用页未设置项选择监听,请联系开发人员");
                } else {
                    itemChooseListener.itemChooseListen();
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_perfectdata;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //post网络请求
    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .post()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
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
     * Static, so one listener is shared by every instance of this activity and outlives any single
     * one until cleared.
     */
    private static ItemChooseListener itemChooseListener;

    public static void setItemChooseListener(ItemChooseListener itemChooseListener) {
        LivePerfectdataActivity.itemChooseListener = itemChooseListener;
    }

    public interface ItemChooseListener {
        void itemChooseListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference here releases whatever the caller registered; because the
        // field is shared, this affects all instances.
        itemChooseListener = null;
    }
}
