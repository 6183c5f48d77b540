/*
 * Shows the Yimeng circle overview: four totals and three entry tiles whose targets depend on
 * statuses fetched from the server. getData runs on every onResume, fills the four money TextViews
 * and stores the three status strings. onViewClicked reads those strings to choose between an
 * introduction page and a details list, and refuses to navigate while a status is still empty. Two
 * template request methods show the GET and POST patterns used with OkHttpUtils and are not called
 * by the code here.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ll_function1)
    LinearLayout ll_function1;
    @BindView(R.id.ll_function2)
    LinearLayout ll_function2;
    @BindView(R.id.ll_function3)
    LinearLayout ll_function3;

    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.tv_money4)
    TextView tv_money4;
    private Context context;

    /**
     * Status strings from getData, one per tile; they stay null until a successful response, and
     * "0" means the tile opens CircleIntroduceActivity.
     */
    private String gds_isstatus,isstatus,pps_isstatus;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("伊梦圈");
        titleBar.leftBack(this);

        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means a status changed on another screen is picked up when the
        // user returns here.
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    /**
     * post 请求模板
     */

    private void postNetRequestTemplateMethod() {
        String url = "";

        PostFormBuilder builder = OkHttpUtils.post();

        builder.url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject object_data = obj.getJSONObject("data");
                                String xxxx = object_data.getString("xx");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @OnClick({R.id.ll_function1, R.id.ll_function2, R.id.ll_function3})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_function1:
                // Blocks clicks before getData has filled this status, so equals below never runs
                // on null.
                if(TextUtils.isEmpty(gds_isstatus)){
                    ToastUtils.showShortToast("数据加载中");
                    return;
                }
                // Example: "0" opens CircleIntroduceActivity with pageTitle; "1" opens
                // CircleDetailsListActivity with pageType 1; any other value opens the details
                // list with pageTitle.
                Intent intent = new Intent(context,gds_isstatus.equals("0")?CircleIntroduceActivity.class:CircleDetailsListActivity.class);

                if(gds_isstatus.equals("1")){
                    intent.putExtra("pageType",1);
                }else{
                    intent.putExtra("pageTitle","伊梦商");
                }
                startActivity(intent);
                break;
            case R.id.ll_function2:
                if(TextUtils.isEmpty(pps_isstatus)){
                    ToastUtils.showShortToast("数据加载中");
                    return;
                }

                // Same rule as the first tile, with pageType 2 for status "1".
                intent = new Intent(context,pps_isstatus.equals("0")?CircleIntroduceActivity.class:CircleDetailsListActivity.class);
                if(pps_isstatus.equals("1")){
                    intent.putExtra("pageType",2);
                }else{
                    intent.putExtra("pageTitle","品牌商");
                }
                startActivity(intent);
                break;
            case R.id.ll_function3:
                if(TextUtils.isEmpty(isstatus)){
                    ToastUtils.showShortToast("数据加载中");
                    return;
                }
                // Same rule again, with pageType 3 for status "1".
                intent = new Intent(context,isstatus.equals("0")?CircleIntroduceActivity.class:CircleDetailsListActivity.class);
                if(isstatus.equals("1")){
                    intent.putExtra("pageType",3);
                }else{
                    intent.putExtra("pageTitle","品类联盟商");
                }
                startActivity(intent);
                break;

        }
    }

    /**
     * get 请求模板
     */

    private void getNetRequestTemplateMethod() {
        String url = "";
        Map<String, String> params = new LinkedHashMap<String, String>();//创建一个集合装数据

        GetBuilder builder = OkHttpUtils.get();

        builder.url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("", ".response=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            TextUtils.equals(obj.getString("return_code"), "success");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder builder = OkHttpUtils.get();
        // The call sends no query parameters beyond controller and action already in the URL.
        String url = "http://test.host.example/index.php?controller=theapi&action=partf_zsy";
        builder.url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("CircleActivity", "getData.response=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject object_data = obj.getJSONObject("data");
                                // get() throws JSONException when a key is absent, so a missing
                                // total lands in the catch and shows the error toast.
                                String gds_sum = object_data.get("gds_sum").toString();
                                String pps_sum = object_data.get("pps_sum").toString();
                                String pzlms_sum = object_data.get("pzlms_sum").toString();
                                String sum = object_data.get("sum").toString();

                                // has() keeps a missing gds_isstatus or pps_isstatus from failing
                                // the whole response; the earlier value is then kept.
                                if(object_data.has("gds_isstatus")&&object_data.get("gds_isstatus")!=null){
                                    gds_isstatus = object_data.get("gds_isstatus").toString();
                                }
                                if(object_data.has("pps_isstatus")&&object_data.get("pps_isstatus")!=null){
                                    pps_isstatus = object_data.get("pps_isstatus").toString();
                                }
                                // Unlike the two above, isstatus is required: if absent, the
                                // totals already read are not shown.
                                isstatus = object_data.get("isstatus").toString();

                                // A JSON null turns into the text "null" through toString, so it
                                // is blanked for display; the other totals are shown as received.
                                if(gds_sum.equals("null")){
                                    gds_sum = "";
                                }
                                // Display order differs from key order: tv_money1 gets the overall
                                // sum, then the three per-type totals.
                                tv_money1.setText(sum);
                                tv_money2.setText(gds_sum);
                                tv_money3.setText(pps_sum);
                                tv_money4.setText(pzlms_sum);
                            } else {
                                showToast("请求异常");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("CircleActivity", "getData.response.e1=" + e.toString());

                            showToast("请求异常");
                        } catch (Exception e) {
                            Log.e("CircleActivity", "getData.response.e2=" + e.toString());

                            showToast("请求异常");
                        }
                    }
                });
    }

}
