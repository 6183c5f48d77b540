/*
 * Shows a full-screen list of the DynamicBean.ThumbimgsBean items passed in the intent under
 * "thumbimgsBeans". They appear in a single horizontally scrolling row built by
 * LiveDouyinZanAdapter. The list is only displayed, and all_click closes the screen.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveDouyinZanAdapter;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveDouyinZanActivity extends Activity implements View.OnClickListener {

    private Context context;
    private List<DynamicBean.ThumbimgsBean> thumbimgsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_douyin_zan);
        Method.fullScreen(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        // This is an unchecked cast from the Serializable extra. A missing extra becomes an empty
        // list, so the adapter never receives null.
        thumbimgsBeans = (List<DynamicBean.ThumbimgsBean>) getIntent().getSerializableExtra("thumbimgsBeans");
        if (thumbimgsBeans == null) {
            thumbimgsBeans = new ArrayList<>();
        }
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        // A span count of 1 with HORIZONTAL orientation gives one row that scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv.setLayoutManager(staggeredGridLayoutManager);
        // The adapter is handed the list from the intent, which is set once here and not reloaded
        // afterwards.
        LiveDouyinZanAdapter adapter = new LiveDouyinZanAdapter(context, thumbimgsBeans);
        rv.setAdapter(adapter);
    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        GetBuilder getBuilder = OkHttpUtils.get().url("").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String return_code = obj.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {
                        JSONObject jObj = obj.getJSONObject("data");
                        String xx = jObj.optString("xx");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the message in the custom toast layout, pushed down from the top by half the screen
     * height. For example, a 2400-pixel screen gives an offset of 1200.
     */
    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        //设置显示的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        //设置显示的时长
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {

    }

    /**
     * Closes the screen. The thumbnail list is display-only, so there is nothing to hand back.
     */
    public void all_click(View view) {
        finish();
    }
}
