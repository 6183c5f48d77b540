package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GoodsClassifyLeftAdapter;
import com.branelix.yimengzhilian.adapter.GoodsClassifyRightAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.GoodsClassifyListBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类
 */

public class GoodsClassifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Category screen: visible top-level categories on the left and the children of the selected
     * one in a three-column grid on the right. A tapped child opens the goods list for all of its
     * siblings.
     */
    private Context context;
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    private RecyclerView rv_left,rv_right;
    private TextView textview_rightrv_title;
    private TextView textview_msgNoreadNumber;//消息未读数量


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before titleBar is used below, since the field stays null until bound.
        ButterKnife.bind(this);
        context=this;
        titleBar.setTitle("");
        titleBar.leftBack(this);
        titleBar.setRightImageResource(R.drawable.goods_classify_msg);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageCenterActivity.class);
            }
        });
        // initView must come first because the initLeft callback uses rv_left, rv_right and the
        // right title view.
        initView();
        initLeft();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
        }
    }

    private void postNetRequestTemplateMethod() {
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .build()
                .execute(new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                try {
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("return_code"),"success")){
                        JSONObject jobj=obj.getJSONObject("data");
                        String xx=jobj.getString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        rv_left = findViewById(R.id.rv_left);
        rv_right = findViewById(R.id.rv_right);
        // Both lists use NoScroll layout managers.
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(context);
        rv_left.setLayoutManager(layoutManager);
        NoScrollGridLayoutManager gridLayoutManager
                = new NoScrollGridLayoutManager(context, 3);
        rv_right.setLayoutManager(gridLayoutManager);

        View linear_search=findViewById(R.id.linear_search);
        linear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        textview_rightrv_title = findViewById(R.id.textview_rightrv_title);

        textview_msgNoreadNumber=(TextView)findViewById(R.id.textview_msgNoreadNumber);
        // Shows the unread badge now and starts a one-second refresh loop that runs until
        // onDestroy.
        msgNoreadNumGet_entrance();
    }

    /**
     * Loads the top-level categories, which are the same endpoint as the children but with no id
     * parameter. Only entries whose visibility is exactly "1" are shown, and the first one is
     * selected automatically.
     */
    private void initLeft() {

        Map<String, String> params = new LinkedHashMap<String, String>();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("http://catalog.example/index.php?controller=theapi&action=categoryList")
                .tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("GoodsClassifyActivity", "initLeft.response=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                        GoodsClassifyListBean mm_Listdata = new Gson().fromJson(response, GoodsClassifyListBean.class);
                        List<GoodsClassifyListBean.DataBean> dataBeans = mm_Listdata.getData();

                        // A success reply with no data is treated as an empty list, so nothing is
                        // shown.
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }


                        List<GoodsClassifyListBean.DataBean> dataBeans2 = new ArrayList<GoodsClassifyListBean.DataBean>();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            String visibility = dataBeans.get(i).getVisibility();
                            // A null visibility becomes "" so equals() cannot throw. For example,
                            // entries with "1", "0" and null leave only the first.
                            if (TextUtils.isEmpty(visibility)) {
                                visibility = "";
                            }
                            if (visibility.equals("1")) {
                                dataBeans2.add(dataBeans.get(i));
                            }
                        }
                        dataBeans = dataBeans2;

                        GoodsClassifyLeftAdapter leftAdapter = new GoodsClassifyLeftAdapter(dataBeans, context);
                        rv_left.setAdapter(leftAdapter);

                        // The click position indexes this filtered list, which is the same list
                        // the adapter shows.
                        final List<GoodsClassifyListBean.DataBean> finalDataBeans = dataBeans;
                        leftAdapter.setItemClickListener(new GoodsClassifyLeftAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                leftAdapter.setSelectedIndex(position);//高亮显示选中的Item
                                updaRightGridView(finalDataBeans.get(position).getId(),finalDataBeans.get(position).getName());
                            }
                        });

                        //第一个选中
                        if (dataBeans.size() > 0) {
                            // Fills the right grid for the first category. With no visible
                            // categories, the right side is never set.
                            updaRightGridView(dataBeans.get(0).getId(),dataBeans.get(0).getName());
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the children of categoryId under the title level1Name. An empty id clears the grid
     * without a request. An empty name is shown as "".
     */
    private void updaRightGridView(String categoryId,String level1Name) {
        if(TextUtils.isEmpty(level1Name)){
            level1Name="";
        }
        if(TextUtils.isEmpty(categoryId)) {
            List<GoodsClassifyListBean.DataBean> dataBeans = new ArrayList<>();
            GoodsClassifyRightAdapter adapter = new GoodsClassifyRightAdapter(dataBeans, context,level1Name);
            rv_right.setAdapter(adapter);
            return;
        }

        final String finalLevel1Name=level1Name;

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", categoryId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url("http://catalog.example/index.php?controller=theapi&action=categoryList")
                .tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request clears the grid, so children of the previously selected
                // category do not stay on screen.
                rightAdapterSet(null,finalLevel1Name);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("GoodsClassifyActivity", "initLeft.response=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals(jsonObject.getString("return_code"), "success")) {
                        GoodsClassifyListBean mm_Listdata = new Gson().fromJson(response, GoodsClassifyListBean.class);
                        List<GoodsClassifyListBean.DataBean> dataBeans = mm_Listdata.getData();
                        // getData() may be null here; rightAdapterSet turns that into an empty
                        // grid.
                        rightAdapterSet(dataBeans,finalLevel1Name);
                    }else {
                        rightAdapterSet(null,finalLevel1Name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rightAdapterSet(null,finalLevel1Name);
                }
            }
        });
    }

    /**
     * Replaces the right grid and its title. The click hands the whole child list and the tapped
     * position to the goods list screen, which makes one tab per child and opens on that position.
     */
    private void rightAdapterSet(List<GoodsClassifyListBean.DataBean> dataBeans,String level1Name) {
        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
        }
        final List<GoodsClassifyListBean.DataBean> finalDataBeans = dataBeans;
        GoodsClassifyRightAdapter adapter = new GoodsClassifyRightAdapter(dataBeans, context,level1Name);
        rv_right.setAdapter(adapter);
        textview_rightrv_title.setText(level1Name);

        adapter.setOnItemClickListener(new GoodsClassifyRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(String imgUrl, String name, String level1Name, int position) {
                Intent intent = new Intent(context, GoodsClassifyGoodsListActivity.class);
                // The cast needs a Serializable list: the fallback is an ArrayList and Gson builds
                // List fields as ArrayList. The elements must be Serializable too.
                intent.putExtra("goodsClassifyDataList", (Serializable)finalDataBeans);
                intent.putExtra("goodsClassifyCheckItemIndex", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Each message refreshes the badge and schedules the next one, giving a one-second loop. The
     * loop runs on message what 0, which onDestroy removes.
     */
    private Handler handler_msgNoreadNumGet=new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_msgNoreadNumGet_handle();
        }
    };

    private void msgNoreadNumGet_entrance() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0,1000);
    }

    private void msgNoreadNumGet() {
        int num = MyApplication.getInstance().getBaseSharePreference().readMsgNoreadNum();
        // Zero or a negative count hides the badge.
        if (num <= 0) {
            textview_msgNoreadNumber.setVisibility(View.GONE);
        }else {
            textview_msgNoreadNumber.setVisibility(View.VISIBLE);
            textview_msgNoreadNumber.setText(""+num);
        }


    }

    private void handler_msgNoreadNumGet_handle() {
        msgNoreadNumGet();
        handler_msgNoreadNumGet.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Without this the loop would keep rescheduling itself after the activity is gone.
            handler_msgNoreadNumGet.removeMessages(0);
        }catch (Exception e){

        }
    }
}
