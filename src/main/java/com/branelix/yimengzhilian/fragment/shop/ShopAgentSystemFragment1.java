/*
 * Shows a fixed, non-scrolling list of four agent-level titles and lets the user view and edit the
 * amounts for the last three levels. On start it builds the list locally, then fetches the current
 * settings with a GET request and fills three input fields from the response. The save button
 * checks that all three fields are non-empty, then posts them with the id kept from the fetch. The
 * only state the fetch and the save share is the proxyId field, so a save sends whatever id the
 * last successful fetch stored.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.shop.ShopAgentSystemAgentRvAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemAgentListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopAgentSystemFragment1 extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView rv;

    /**
     * Id of the agent-level record. It is set only by getData when the response data is a single
     * object, and it stays null until that happens.
     */
    private String proxyId;

    /**
     * Going by their validation messages, edit1 to edit3 hold the amounts for the second, third
     * and fourth titles built in getDataList. The first title has no input field.
     */
    private EditText edit1, edit2, edit3;

    private TextView save_text;

    private Context context;

    /**
     * Switches the helper_layout area between the loading, error and data views while getData
     * runs.
     */
    private VaryViewHelper varyViewHelper;

    public ShopAgentSystemFragment1() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, and
     * getArgumentData reads them back under the same keys.
     */
    public static ShopAgentSystemFragment1 newInstance(String param1, String param2) {
        ShopAgentSystemFragment1 fragment = new ShopAgentSystemFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        // Arguments are null when the fragment was built with the public constructor instead of
        // newInstance, so the fields are then left null.
        if (getArguments() != null) {

            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.shop_fragment_agentsystem1;
    }

    @Override
    protected void initView() {
        super.initView();
        context = getActivity();

        LinearLayout helperView = mRootView.findViewById(R.id.helper_layout);
        varyViewHelper = new VaryViewHelper(helperView);

        edit1 = mRootView.findViewById(R.id.edit1);
        edit2 = mRootView.findViewById(R.id.edit2);
        edit3 = mRootView.findViewById(R.id.edit3);
        save_text = mRootView.findViewById(R.id.save_text);

        edit1.clearFocus();
        edit2.clearFocus();
        edit3.clearFocus();

        //创建Xrv
        createXrv();

        getDataList();

        getData();

        save_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(edit1.getText().toString())){
                    showToast("请填写会员代理金额");
                    return;
                }

                if(TextUtils.isEmpty(edit2.getText().toString())){
                    showToast("请填写核心代理金额");
                    return;
                }

                if(TextUtils.isEmpty(edit3.getText().toString())){
                    showToast("请填写总代理金额");
                    return;
                }

                saveData();
            }
        });

    }

    /**
     * Turns off the RecyclerView's own scrolling through the custom layout manager, so the list is
     * laid out in full.
     */
    private void createXrv() {
        rv = mRootView.findViewById(R.id.rv);
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * Each bean carries only a title, and the order of the adds sets the row order. The item click
     * listener does nothing with the position.
     */
    private void getDataList() {
        ShopAgentSystemAgentListBean bean1 = new ShopAgentSystemAgentListBean();
        bean1.setTitle("普通会员");

        ShopAgentSystemAgentListBean bean2 = new ShopAgentSystemAgentListBean();
        bean2.setTitle("会员代理");

        ShopAgentSystemAgentListBean bean3 = new ShopAgentSystemAgentListBean();
        bean3.setTitle("核心代理");

        ShopAgentSystemAgentListBean bean4 = new ShopAgentSystemAgentListBean();
        bean4.setTitle("总代理");

        List<ShopAgentSystemAgentListBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(bean1);
        dataBeanList.add(bean2);
        dataBeanList.add(bean3);
        dataBeanList.add(bean4);

        final ShopAgentSystemAgentRvAdapter adapter = new ShopAgentSystemAgentRvAdapter(context, dataBeanList);
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new ShopAgentSystemAgentRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }


    private void getData() {
        varyViewHelper.showLoadingView();

        OkHttpUtils.get().url("http://shop-api.example/index.php?controller=shopapi&action=getShopAgentlevel").tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure replaces the content with the error view, and the
                        // fields keep whatever text they had.
                        varyViewHelper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data view is shown for every response, including ones whose
                        // error_code is not "0" and ones that fail to parse.
                        varyViewHelper.showDataView();
                        LogUtils.e("=====proxy====", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // error_code is compared as a string, so a numeric 0 in the JSON also
                            // matches, because JSONObject.getString turns it into "0".
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                String data = jsonObject.getString("data");
                                // Any data text containing '[' is skipped, such as an empty array
                                // []. The fields then stay blank and proxyId is not touched.
                                if (!data.contains("[")) {
                                    ShopAgentSystemAgentListBean bean = FastJsonUtils.parseObject(jsonObject.getString("data"), ShopAgentSystemAgentListBean.class);//解析
                                    proxyId = bean.getId();
                                    setData(bean);
                                }
                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * agent_two, agent_three and agent_four fill edit1, edit2 and edit3 in that order, which is
     * the same order saveData sends them.
     */
    private void setData(ShopAgentSystemAgentListBean bean) {
        edit1.setText(bean.getAgent_two());
        edit2.setText(bean.getAgent_three());
        edit3.setText(bean.getAgent_four());
    }


    /**
     * Sends proxyId and the three raw field texts in field order through
     * S_RequestParams.setProxyLevel. A progress dialog stays up until either callback hides it.
     */
    private void saveData() {
        CustomProgress.show(getActivity(), "保存中...", true, null);
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=saveShopAgentlevel").tag(this)
                .params(S_RequestParams.setProxyLevel(proxyId,
                        edit1.getText().toString(),
                        edit2.getText().toString(),
                        edit3.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the dialog is hidden and no message is shown.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        // The dialog is hidden before parsing, so it closes even when the body is
                        // not valid JSON.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                                showToast("保存成功");
                            } else {
                                showToast(jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
