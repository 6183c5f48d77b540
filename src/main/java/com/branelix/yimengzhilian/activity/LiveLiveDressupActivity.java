/*
 * Loads dress-up entries from the server and shows them in a two-column grid. Tapping an entry
 * opens LiveLiveDressupExchangeActivity for it. onCreate sets the layout, calls Method.fullScreen,
 * stores the context and runs initView, which attaches the grid manager before calling
 * getDressupListData. The reply holds six separate lists under data. The callback folds them into
 * one list of DressQpBean, because that is the only item type LiveLiveDressupAdapter takes, and
 * the merged list serves both the adapter and the click handler. onDestroy cancels the request
 * tagged with this activity so a late reply does nothing.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveDressupAdapter;
import com.branelix.yimengzhilian.bean.LiveLiveDressupListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//直播相关
public class LiveLiveDressupActivity extends Activity implements View.OnClickListener {
    /**
     * The activity itself, assigned in onCreate before initView so the callbacks and the adapter
     * can use it.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_dressup);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private RecyclerView rv_dressup;

    private void initView() {
        rv_dressup = (RecyclerView) findViewById(R.id.rv_dressup);

        // Two spans per row; every item takes a single cell, because no span lookup is set.
        NoScrollGridLayoutManager gridManager = new NoScrollGridLayoutManager(context, 2);

        // Scrolling is switched on explicitly before the manager is attached to rv_dressup.
        gridManager.setScrollEnabled(true);

        rv_dressup.setLayoutManager(gridManager);



        // The request starts only after the layout manager is set, so the adapter installed in the
        // callback lays out straight into the grid.
        getDressupListData();
    }

    private void getNetRequsetTemplateMethod(){

        Map<String, String> params = new LinkedHashMap<String, String>();

        OkHttpUtils.get().url("")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject object = new JSONObject(response);
                            String return_code = object.getString("return_code");

                            if (TextUtils.equals(return_code,"success")){
                                JSONObject object_data = object.getJSONObject("data");
                                String XX = object_data.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void showToast(String content) {
        LayoutInflater inflater1 = LayoutInflater.from(LiveLiveDressupActivity.this);
        View view = inflater1.inflate(R.layout.toast, null);
        //获取布局中的文本
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(content);
        //创建toast对象
        Toast toastStart = new Toast(LiveLiveDressupActivity.this);
        int hff = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, hff / 2);//设置位置及X轴Y轴的偏移
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(view);
        //显示toast
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
    }

    public void allClick(View view) {
        // Closes the screen by finishing the activity.
        finish();
    }

    public void cardClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's tagged request before teardown; the callback's onError then sees
        // isCanceled and skips its toast.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void getDressupListData(){
        Map<String, String> params = new LinkedHashMap<String, String>();

        // The map is passed through Method.mapAddLiveToken before the request, so anything that
        // call adds goes out as query parameters.
        Method.mapAddLiveToken(params);

        OkHttpUtils.get().url("http://test.example/index.php?controller=live&action=dress_list")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled by onDestroy lands here and returns without showing a
                        // toast.
                        if (call.isCanceled()) return;
                        showToast("获取装扮列表数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject object = new JSONObject(response);
                            // A missing return_code throws JSONException and falls into the catch,
                            // giving the same error toast as a non-success code.
                            String return_code = object.getString("return_code");

                            if (TextUtils.equals(return_code,"success")){

                                // The whole response is mapped onto LiveLiveDressupListBean, and
                                // the six lists are read from its data object.
                                Gson gson = new Gson();//首先生成一个Gson对象
                                //然后使用Gson的fromJson方法来转化JSon数据为指定的JavaBean
                                LiveLiveDressupListBean bean = gson.fromJson(response, LiveLiveDressupListBean.class);

                                // The merged list for the adapter; every entry ends up as a
                                // DressQpBean, whatever kind it came from.
                                List<LiveLiveDressupListBean.DataBean.DressQpBean> list = new ArrayList<LiveLiveDressupListBean.DataBean.DressQpBean>();

                                // If data is null the merged list stays empty, but an empty
                                // adapter is still installed below.
                                if (bean.getData() != null){
                                    List<LiveLiveDressupListBean.DataBean.DressQpBean> list_1 = bean.getData().getDress_qp();
                                    List<LiveLiveDressupListBean.DataBean.DressBjBean> list_2 = bean.getData().getDress_bj();
                                    List<LiveLiveDressupListBean.DataBean.DressBkBean> list_3 = bean.getData().getDress_bk();
                                    List<LiveLiveDressupListBean.DataBean.DressJcBean> list_4 = bean.getData().getDress_jc();
                                    List<LiveLiveDressupListBean.DataBean.DressKpBean> list_5 = bean.getData().getDress_kp();
                                    List<LiveLiveDressupListBean.DataBean.DressTxBean> list_6 = bean.getData().getDress_tx();

                                    // Each missing list is replaced by an empty one, so the copy
                                    // loops below simply run zero times for it.
                                    if (list_1 == null){
                                        list_1 = new ArrayList<>();
                                    }
                                    if (list_2 == null){
                                        list_2 = new ArrayList<>();
                                    }
                                    if (list_3 == null){
                                        list_3 = new ArrayList<>();
                                    }
                                    if (list_4 == null){
                                        list_4 = new ArrayList<>();
                                    }
                                    if (list_5 == null){
                                        list_5 = new ArrayList<>();
                                    }
                                    if (list_6 == null){
                                        list_6 = new ArrayList<>();
                                    }

                                    // Entries from getDress_qp are already DressQpBean and go in
                                    // first, unchanged.
                                    list.addAll(list_1);

                                    // Entries from getDress_jc come second, each copied field by
                                    // field into a new DressQpBean. For example, 2 qp, 1 jc, 0 tx,
                                    // 1 kp, 0 bj and 3 bk entries give 7 items, with the jc entry
                                    // at position 2.
                                    for (int i = 0; i < list_4.size(); i++) {
                                        LiveLiveDressupListBean.DataBean.DressQpBean databean = new LiveLiveDressupListBean.DataBean.DressQpBean();
                                        LiveLiveDressupListBean.DataBean.DressJcBean datasubbean = list_4.get(i);
                                        databean.setId(datasubbean.getId());
                                        databean.setTitle(datasubbean.getTitle());
                                        databean.setType(datasubbean.getType());
                                        databean.setMoney(datasubbean.getMoney());
                                        databean.setDays(datasubbean.getDays());
                                        databean.setLabel(datasubbean.getLabel());
                                        databean.setImg(datasubbean.getImg());
                                        databean.setStatus(datasubbean.getStatus());
                                        databean.setAddtime(datasubbean.getAddtime());
                                        databean.setXimg(datasubbean.getXimg());
                                        databean.setLabels(datasubbean.getLabels());

                                        list.add(databean);
                                    }

                                    // Entries from getDress_tx come third, converted with the same
                                    // field-by-field copy.
                                    for (int i = 0; i < list_6.size(); i++) {
                                        LiveLiveDressupListBean.DataBean.DressQpBean databean = new LiveLiveDressupListBean.DataBean.DressQpBean();
                                        LiveLiveDressupListBean.DataBean.DressTxBean datasubbean = list_6.get(i);
                                        databean.setId(datasubbean.getId());
                                        databean.setTitle(datasubbean.getTitle());
                                        databean.setType(datasubbean.getType());
                                        databean.setMoney(datasubbean.getMoney());
                                        databean.setDays(datasubbean.getDays());
                                        databean.setLabel(datasubbean.getLabel());
                                        databean.setImg(datasubbean.getImg());
                                        databean.setStatus(datasubbean.getStatus());
                                        databean.setAddtime(datasubbean.getAddtime());
                                        databean.setXimg(datasubbean.getXimg());
                                        databean.setLabels(datasubbean.getLabels());

                                        list.add(databean);
                                    }

                                    // Entries from getDress_kp follow, converted the same way.
                                    for (int i = 0; i < list_5.size(); i++) {
                                        LiveLiveDressupListBean.DataBean.DressQpBean databean = new LiveLiveDressupListBean.DataBean.DressQpBean();
                                        LiveLiveDressupListBean.DataBean.DressKpBean datasubbean = list_5.get(i);
                                        databean.setId(datasubbean.getId());
                                        databean.setTitle(datasubbean.getTitle());
                                        databean.setType(datasubbean.getType());
                                        databean.setMoney(datasubbean.getMoney());
                                        databean.setDays(datasubbean.getDays());
                                        databean.setLabel(datasubbean.getLabel());
                                        databean.setImg(datasubbean.getImg());
                                        databean.setStatus(datasubbean.getStatus());
                                        databean.setAddtime(datasubbean.getAddtime());
                                        databean.setXimg(datasubbean.getXimg());
                                        databean.setLabels(datasubbean.getLabels());

                                        list.add(databean);
                                    }

                                    // Entries from getDress_bj are fifth and are copied with the
                                    // same eleven setters.
                                    for (int i = 0; i < list_2.size(); i++) {
                                        LiveLiveDressupListBean.DataBean.DressQpBean databean = new LiveLiveDressupListBean.DataBean.DressQpBean();
                                        LiveLiveDressupListBean.DataBean.DressBjBean datasubbean = list_2.get(i);
                                        databean.setId(datasubbean.getId());
                                        databean.setTitle(datasubbean.getTitle());
                                        databean.setType(datasubbean.getType());
                                        databean.setMoney(datasubbean.getMoney());
                                        databean.setDays(datasubbean.getDays());
                                        databean.setLabel(datasubbean.getLabel());
                                        databean.setImg(datasubbean.getImg());
                                        databean.setStatus(datasubbean.getStatus());
                                        databean.setAddtime(datasubbean.getAddtime());
                                        databean.setXimg(datasubbean.getXimg());
                                        databean.setLabels(datasubbean.getLabels());

                                        list.add(databean);
                                    }

                                    // Entries from getDress_bk are appended last; together with
                                    // the loops above this fixes the order qp, jc, tx, kp, bj, bk.
                                    for (int i = 0; i < list_3.size(); i++) {
                                        LiveLiveDressupListBean.DataBean.DressQpBean databean = new LiveLiveDressupListBean.DataBean.DressQpBean();
                                        LiveLiveDressupListBean.DataBean.DressBkBean datasubbean = list_3.get(i);
                                        databean.setId(datasubbean.getId());
                                        databean.setTitle(datasubbean.getTitle());
                                        databean.setType(datasubbean.getType());
                                        databean.setMoney(datasubbean.getMoney());
                                        databean.setDays(datasubbean.getDays());
                                        databean.setLabel(datasubbean.getLabel());
                                        databean.setImg(datasubbean.getImg());
                                        databean.setStatus(datasubbean.getStatus());
                                        databean.setAddtime(datasubbean.getAddtime());
                                        databean.setXimg(datasubbean.getXimg());
                                        databean.setLabels(datasubbean.getLabels());

                                        list.add(databean);
                                    }

                                }


                                // The adapter gets the same list object that the click listener
                                // indexes, so a position from the adapter maps straight to its
                                // entry.
                                LiveLiveDressupAdapter adapter = new LiveLiveDressupAdapter(context,list);
                                rv_dressup.setAdapter(adapter);

                                adapter.setItemClickListener(new LiveLiveDressupAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Intent intent = new Intent(context,LiveLiveDressupExchangeActivity.class);
                                        // The key "databean" must match the one
                                        // LiveLiveDressupExchangeActivity reads, and the entry is
                                        // passed as a Serializable extra.
                                        intent.putExtra("databean",(Serializable)list.get(position));
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                showToast("获取装扮列表数据异常");
                            }
                        } catch (JSONException e) {
                            // A JSON parse failure is logged and reported with the same toast as a
                            // non-success return_code.
                            e.printStackTrace();
                            showToast("获取装扮列表数据异常");
                        }
                    }
                });

    }
}
