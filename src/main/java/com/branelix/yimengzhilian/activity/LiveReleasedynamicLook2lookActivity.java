/*
 * Shows the expressions fetched from the server in a five-column grid, pre-checks the one matching
 * the image URLs and text passed in the launching intent, and reports a tapped expression through
 * a static listener. onCreate reads the extras in initData, then initView sets up the grid and
 * calls getListData. When the response arrives, getListData finds the matching index and rvCreate
 * builds the adapter with one checked flag per item. Whoever opens this page must register the
 * listener through setListItemClickListener before an item is tapped, and onDestroy clears it
 * again.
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
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveReleasedynamicLook2lookAdapter;
import com.branelix.yimengzhilian.bean.LiveReleasedynamicLook1ListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 选择好表情后的页面
 */
public class LiveReleasedynamicLook2lookActivity extends Activity implements View.OnClickListener {

    private Context context;

    private RecyclerView rv;
    /**
     * Values from the intent that mark the already chosen expression; they are compared against
     * each item's ico2, ico and title.
     */
    private String bigLookImgurl;
    private String smallLookImgurl;
    private String lookTextStr;

    /**
     * Static so the caller can register it before this page exists; it is shared by every instance
     * and stays set until onDestroy clears it.
     */
    private static ListItemClickListener listItemClickListener;

    public static void setListItemClickListener(ListItemClickListener listItemClickListener) {
        LiveReleasedynamicLook2lookActivity.listItemClickListener = listItemClickListener;
    }

    public interface ListItemClickListener {
        /**
         * Receives the tapped item's ico2 as bigIco, ico as smallIco, and its title.
         */
        public void listItemClickOkListen(String bigIco, String smallIco, String title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_releasedynamic_look2look);

        Method.fullScreen(this);

        context = this;

        // initData must run before initView, because the response handler started from initView
        // compares items against the fields it fills.
        initData();

        initView();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        bigLookImgurl = getIntent().getStringExtra("bigLookImgurl");
        smallLookImgurl = getIntent().getStringExtra("smallLookImgurl");
        lookTextStr = getIntent().getStringExtra("lookTextStr");
        // Missing small URL and text become "" so they equal items whose fields are also empty,
        // but bigLookImgurl is not normalised; if that extra is absent it stays null and no item
        // can match.
        if (TextUtils.isEmpty(smallLookImgurl)) smallLookImgurl = "";
        if (TextUtils.isEmpty(lookTextStr)) lookTextStr = "";
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rv = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rv.setLayoutManager(gridLayoutManager);

        getListData();


    }

    private void getListData() {
        HashMap<String, String> params = new HashMap<>();

        // Adds the live token to the query parameters.
        Method.mapAddLiveToken(params);

        OkHttpUtils
                .get()
                .url("https://api.example/index.php?controller=faceconterller&action=queryface")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("表情列表数据获取失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a return_code of "success" fills the grid; a missing
                            // return_code key makes getString throw and lands in the catch below.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LiveReleasedynamicLook1ListBean bean = new Gson().fromJson(response, LiveReleasedynamicLook1ListBean.class);
                                List<LiveReleasedynamicLook1ListBean.DataBean> listData = bean.getData();
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }

                                // -1 means no item is pre-checked; the break keeps the first
                                // matching item if several are identical.
                                int checkItemIndex = -1;
                                for (int i = 0; i < listData.size(); i++) {
                                    String ico2 = listData.get(i).getIco2();
                                    String ico = listData.get(i).getIco();
                                    String title = listData.get(i).getTitle();
                                    ico = TextUtils.isEmpty(ico)?"":ico;
                                    ico2 = TextUtils.isEmpty(ico2)?"":ico2;
                                    title = TextUtils.isEmpty(title)?"":title;

                                    // All three fields must match, after nulls become "". For
                                    // example, intent values "smile", "a.png" and "b.png" match
                                    // only an item with title "smile", ico "a.png" and ico2
                                    // "b.png".
                                    if(title.equals(lookTextStr)
                                            && ico.equals(smallLookImgurl)
                                            && ico2.equals(bigLookImgurl)){
                                        checkItemIndex = i;
                                        break;
                                    }
                                }

                                rvCreate(listData,checkItemIndex);

                            } else {
                                showToast("表情列表数据获取异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("表情列表数据获取异常,数据解析异常");
                        }
                    }
                });
    }


    private void rvCreate(List<LiveReleasedynamicLook1ListBean.DataBean> listData, int checkItemIndex) {

        // One flag per item, index for index with listData, which the adapter receives together
        // with the list.
        List<Boolean> isChecks = new ArrayList<>();
        //是否选中设置
        for (int i = 0; i < listData.size(); i++) {
            isChecks.add(false);
        }
        if(checkItemIndex != -1){
            isChecks.set(checkItemIndex,true);
        }

        LiveReleasedynamicLook2lookAdapter adapter = new LiveReleasedynamicLook2lookAdapter(context, listData,isChecks);
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new LiveReleasedynamicLook2lookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String title = listData.get(position).getTitle();
                String ico = listData.get(position).getIco();
                String ico2 = listData.get(position).getIco2();
                // An item without a big image is rejected before the listener is called; ico and
                // title are passed on even if they are null.
                if(TextUtils.isEmpty(ico2)){
                    showToast("该表情相关信息不存在,试试别的表情吧");
                    return;
                }

                if(listItemClickListener==null){
                    showToast("列表项点击调用页未进行监听,请联系客户或管理员");
                    return;
                }

                // The argument order follows the interface: big image, small image, title.
                listItemClickListener.listItemClickOkListen(ico2, ico,title);

                // Builds a fresh flag list and adapter so that only the tapped position is
                // checked, even though the page stays open.
                rvCreate(listData,position);
            }
        });
    }

    /**
     * 网络请求模板
     */
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils
                .get()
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
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx=data.optString("xx");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 弹出 toast
     */
    public void showToast(String message) {
        // Inflates the custom toast layout and puts the message in its toast_tv text view.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        // Offsets the toast downward from the top by half the screen height; on a 1920-pixel
        // screen it sits 960 pixels below the top.
        toastStart.setGravity(Gravity.TOP, 0, height/2);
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
     * 点击后关闭页面
     */
    public void all_click(View view) {
        // Closes the page without calling the listener.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the listener and anything it holds are not kept after this
        // page closes; a later page must register again.
        listItemClickListener=null;
    }
}
