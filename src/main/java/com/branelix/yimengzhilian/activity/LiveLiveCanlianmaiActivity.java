/*
 * Loads a list of users from the server and shows every entry except the logged-in user in a
 * vertical RecyclerView. onCreate inflates the layout, stores the activity as context and calls
 * initView, which installs a LinearLayoutManager and then starts getData. getData sends a GET
 * request tagged with this activity. On a "success" return_code it parses the body with Gson,
 * removes the caller's own entry and attaches a new LiveLiveCanlianmaiAdapter. Errors and other
 * codes go through showToast, and onDestroy cancels the tagged request so a late reply is dropped.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveCanlianmaiAdapter;
import com.branelix.yimengzhilian.bean.LiveLiveCanlianmaiListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//直播相关
public class LiveLiveCanlianmaiActivity extends Activity implements View.OnClickListener {
    /**
     * The activity itself, set in onCreate before initView runs, so the anonymous network callback
     * and the adapter have a Context to use.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_canlianmai);
        context = this;
        // initView has to follow setContentView, because it looks up R.id.rv in the inflated
        // layout.
        initView();
    }

    private RecyclerView rv;
    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The layout manager is attached now, while the adapter only arrives later inside the
        // network callback, so the list stays empty until a successful reply.
        rv.setLayoutManager(manager);

        getData();
    }

    private void getData(){
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The map goes through Method.mapAddLiveToken before it is attached to the request, so
        // whatever that call puts in it is sent as query parameters.
        Method.mapAddLiveToken(params);

        OkHttpUtils.get().url("http://test.example/index.php?controller=live&action=lianmai_zb_list")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // onDestroy cancels requests by this tag; returning here keeps a cancelled
                        // call from raising a toast on a closed screen.
                        if (call.isCanceled()) return;
                        showToast("获取数据失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when return_code is missing, which
                            // falls into the catch below and shows the same error toast as a
                            // non-success code.
                            String return_code = object.getString("return_code");

                            if (TextUtils.equals(return_code,"success")){
                                Gson gson=new Gson();//首先生成一个Gson对象
                                //然后使用Gson的fromJson方法来转化JSon数据为指定的JavaBean
                                LiveLiveCanlianmaiListBean bean = gson.fromJson(response, LiveLiveCanlianmaiListBean.class);
                                List<LiveLiveCanlianmaiListBean.DataBean> dataBeans = bean.getData();
                                // A missing data array becomes an empty list, so the filter loop
                                // and the adapter always get a non-null list.
                                if (dataBeans==null){
                                    dataBeans = new ArrayList<>();
                                }

                                //过滤掉自己
                                List<LiveLiveCanlianmaiListBean.DataBean> dataBeans_new = new ArrayList<>();
                                // The logged-in user's id is compared with each entry; with ids
                                // "3", "7" and "9" and a login id of "7", only "3" and "9" are
                                // kept, in their original order.
                                String loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    String user_id = dataBeans.get(i).getUser_id();
                                    // A null or empty user_id is turned into an empty string so
                                    // the equals call below always receives a String.
                                    if (TextUtils.isEmpty(user_id)){
                                        user_id = "";
                                    }
                                    if (!loginUserId.equals(user_id)){
                                        dataBeans_new.add(dataBeans.get(i));
                                    }
                                }
                                dataBeans = dataBeans_new;

                                // Each successful reply builds a fresh adapter on the filtered
                                // list and replaces any earlier one.
                                LiveLiveCanlianmaiAdapter adapter=new LiveLiveCanlianmaiAdapter(context,dataBeans);
                                rv.setAdapter(adapter);

                            }else {
                                showToast("获取数据异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("获取数据异常");
                        }
                    }
                });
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
        LayoutInflater inflater1 = LayoutInflater.from(LiveLiveCanlianmaiActivity.this);
        View view = inflater1.inflate(R.layout.toast, null);
        //获取布局中的文本
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(content);
        //创建toast对象
        Toast toastStart = new Toast(LiveLiveCanlianmaiActivity.this);
        // The toast is pinned to the top with a y offset of half the screen height, so on a
        // 1920-pixel-high screen it starts 960 pixels down.
        int hff = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, hff / 2);//设置位置及X轴Y轴的偏移
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(view);
        //显示toast
        toastStart.show();
    }


    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending replies for this activity; their onError
        // then sees isCanceled and returns quietly.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {

    }

    public void all_click(View view) {
        // Closes the screen by finishing the activity.
        finish();
    }
}
