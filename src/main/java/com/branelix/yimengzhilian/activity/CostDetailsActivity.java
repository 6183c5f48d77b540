/*
 * Shows the details of one fee declaration. onCreate builds the fee-type lookup lists, sizes the
 * receipt image and, when an "id" extra is present, posts that id to the fee-declaration info
 * endpoint. The response callback parses the "data" object into an OaCostBean and hands it to
 * setData, which fills the text views, shows the first attached file and loads approver names into
 * the grid adapter. setData resolves the fee type through list3/list33, so getScreenCondition has
 * to run before any response arrives, and it does because onCreate calls it first.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CostPeopleGridAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OaBean.ApproverBean;
import com.branelix.yimengzhilian.bean.OaBean.OaCostBean;
import com.branelix.yimengzhilian.bean.PopWindowBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CostDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.cardLayout1)
    LinearLayout cardLayout1;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.cardLayout2)
    LinearLayout cardLayout2;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.cardLayout3)
    LinearLayout cardLayout3;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.cardLayout4)
    RelativeLayout cardLayout4;
    @BindView(R.id.text_use)
    TextView textUse;
    @BindView(R.id.cardLayout5)
    LinearLayout cardLayout5;
    @BindView(R.id.text_photo)
    TextView textPhoto;
    @BindView(R.id.photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.photo_ticket)
    ImageView photo;
    @BindView(R.id.select_people)
    LinearLayout selectPeople;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    /**
     * list2/list22 are built from BaseContent.strings and list3/list33 from BaseContent.strs; each
     * pair keeps the same order, so an index found in the bean list also picks the matching label
     * string.
     */
    private List<PopWindowBean> list2 = new ArrayList<>();
    private List<PopWindowBean> list3 = new ArrayList<>();
    private List<String> list22 = new ArrayList<>();
    private List<String> list33 = new ArrayList<>();
    private LinearLayout.LayoutParams params;
    private String id = null;
    private List<ApproverBean> abList;
    private CostPeopleGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view field is touched below, or titleBar and photo would
        // still be null.
        ButterKnife.bind(this);
        titleBar.setTitle("费用信息详情");
        titleBar.leftBack(this);
        getScreenCondition();
        // This cast only works if the image's parent is a LinearLayout; any other parent type
        // throws ClassCastException.
        params = (LinearLayout.LayoutParams) photo.getLayoutParams();
        params.width = UIUtils.getScreenWidth();
        // Integer math keeps a 12:7 box; a 1080 px screen width gives 1080 * 7 / 12 = 630 px high.
        params.height = params.width * 7 / 12;
        photo.setLayoutParams(params);
        photo.requestLayout();
        id = getIntent().getStringExtra("id");
        // Without an "id" extra no request is sent, and every view keeps what the layout gives it.
        if (id != null) {
            getCostDetail();
        }
        abList = new ArrayList<>();
        adapter = new CostPeopleGridAdapter(this);
        adapter.setFlag(true);
        gridView.setAdapter(adapter);
        bannerList = new ArrayList<>();
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private ArrayList<String> bannerList;


    private void getCostDetail() {
        OkHttpUtils.post()
                .url("http://api.example/index.php?/FeeDeclared/getFeeDeclaredInfo.do")
                .tag(this)
                .params(S_RequestParams.getCostDetailData(id))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress dialog is hidden on both failure and success so that a
                        // dialog shown elsewhere does not stay up.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("====报销详情====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The status is compared as the string "200"; any other code, or a
                            // missing one, shows the server's "msg" text instead of filling the
                            // page.
                            if (object.optString("ecode").equals("200")) {
                                OaCostBean costBean = FastJsonUtils.parseObject(object.optString("data"), OaCostBean.class);
                                setData(costBean);
                            } else {
                                showToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据解析失败");
                        }
                    }
                });
    }

    private void setData(OaCostBean bean) {
        textName.setText(bean.getStaffName());
        // Fee type ids are 1-based positions in BaseContent.strs
        for (int i = 0; i < list3.size(); i++) {
            if (bean.getFeeType().equals(list3.get(i).getUserid())) {
                textType.setText(list33.get(i));
            }
        }
        // Keeps the first ten characters of feeTime, so the value must be at least ten characters
        // long or substring throws.
        textTime.setText(bean.getFeeTime().substring(0, 10));
        textMoney.setText(bean.getFeeMoney());
        textUse.setText(bean.getFeeDesc());
        // Only the first path is used. A null list, an empty list or an empty first entry all take
        // the "not uploaded" branch, which hides the image.
        if (bean.getFilePathList() != null && !bean.getFilePathList().isEmpty()
                && !TextUtils.isEmpty(bean.getFilePathList().get(0))) {
            textPhoto.setText("已上传");
            textPhoto.setHint("");
            photo.setVisibility(View.VISIBLE);
            // The shown path is also kept in bannerList.
            bannerList.add(bean.getFilePathList().get(0));
            Glide.with(this).load(bean.getFilePathList().get(0)).into(photo);
        } else {
            photo.setVisibility(View.GONE);
            textPhoto.setText("");
            textPhoto.setHint("未上传");
        }
        List<OaCostBean.FeeDeclaredOpinionInfoListBean> flb = bean.getFeeDeclaredOpinionInfoList();
        if (flb != null && flb.size() > 0) {
            // The approver list is cleared before refilling, so a repeated response replaces the
            // grid contents instead of adding to them. When the list is null or empty, the adapter
            // keeps whatever it held before.
            abList.clear();
            for (int i = 0; i < flb.size(); i++) {
                ApproverBean aBean = new ApproverBean();
                // Only the approver's name is copied; the grid beans carry no other opinion data.
                aBean.setDeclaredPersonName(flb.get(i).getDeclaredPersonName());
                abList.add(aBean);
            }
            adapter.setList(abList);
        }

    }

    /**
     * Ids are 1-based strings ("1", "2", …), one per entry in BaseContent.strings or strs. list2
     * and list3 are cleared, but list22 and list33 are only appended to, so a second call would
     * double the label lists and leave their indexes out of line with the bean lists.
     */
    private void getScreenCondition() {
        list2.clear();
        for (int i = 0; i < BaseContent.strings.length; i++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(BaseContent.strings[i]);
            bean.setUserid(i + 1 + "");
            list2.add(bean);
        }
        for (int i = 0; i < list2.size(); i++) {
            list22.add(list2.get(i).getUsername());
        }
        list3.clear();
        for (int i = 0; i < BaseContent.strs.length; i++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(BaseContent.strs[i]);
            bean.setUserid(i + 1 + "");
            list3.add(bean);
        }
        for (int i = 0; i < list3.size(); i++) {
            list33.add(list3.get(i).getUsername());
        }
    }


}
