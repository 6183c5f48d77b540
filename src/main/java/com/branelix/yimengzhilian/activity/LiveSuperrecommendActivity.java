/*
 * Drives a purchase screen with two separate single-choice groups, three payment rows and three
 * quantity rows, each chosen by tapping. onCreate binds the views through ButterKnife and then
 * calls initView. initView attaches the click listeners, a scroll listener that shows a second
 * title bar past a scroll offset, and strike-through on the two crossed-out prices. Each tap
 * stores the row index in a field and restyles all three rows of its group, so one row per group
 * looks selected after a valid tap. A POST method builds a request and reads a reply made of a
 * return_code and a data object.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * super推广购买
 */
public class LiveSuperrecommendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The activity itself, assigned in onCreate before initView runs.
     */
    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_title2)
    View ll_title2;
    @BindView(R.id.ll_wechat_pay)
    View ll_wechat_pay;
    @BindView(R.id.ll_alipay_pay)
    View ll_alipay_pay;
    @BindView(R.id.ll_yinlian_pay)
    View ll_yinlian_pay;
    @BindView(R.id.ll_buynummin)
    View ll_buynummin;
    @BindView(R.id.tv_buynummin_sellprice)
    TextView tv_buynummin_sellprice;
    @BindView(R.id.tv_buynummin_unitprice)
    TextView tv_buynummin_unitprice;
    @BindView(R.id.ll_buynum5)
    View ll_buynum5;
    @BindView(R.id.tv_buynum5_delprice)
    TextView tv_buynum5_delprice;
    @BindView(R.id.tv_buynum5_sellprice)
    TextView tv_buynum5_sellprice;
    @BindView(R.id.tv_buynum5_unitprice)
    TextView tv_buynum5_unitprice;
    @BindView(R.id.ll_buynum10)
    View ll_buynum10;
    @BindView(R.id.tv_buynum10_delprice)
    TextView tv_buynum10_delprice;
    @BindView(R.id.tv_buynum10_sellprice)
    TextView tv_buynum10_sellprice;
    @BindView(R.id.tv_buynum10_unitprice)
    TextView tv_buynum10_unitprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // bind fills every @BindView field, so it has to run before titleBar is used and before
        // initView; otherwise those calls would hit null fields.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);

        context = this;

        titleBar.setTitle("");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {
        // View.OnScrollChangeListener only exists from API 23 (M). On older devices no scroll
        // listener is set, so scrolling never toggles ll_title2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The threshold is strict: at scrollY 101 the second title shows, and at
                    // exactly 100 it is hidden again.
                    if (scrollY > 100) {
                        ll_title2.setVisibility(View.VISIBLE);
                    } else {
                        ll_title2.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Each payment row passes a fixed index to paytypeItemClickExe: 0 for ll_wechat_pay, 1 for
        // ll_alipay_pay and 2 for ll_yinlian_pay. These values must match the comparisons in that
        // method.
        ll_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(0);
            }
        });
        ll_alipay_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(1);
            }
        });
        ll_yinlian_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(2);
            }
        });

        // Quantity rows pass 0 for ll_buynummin, 1 for ll_buynum5 and 2 for ll_buynum10, in the
        // same order that buynumItemClickExe compares against for every view it restyles.
        ll_buynummin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(0);
            }
        });
        ll_buynum5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(1);
            }
        });
        ll_buynum10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(2);
            }
        });

        // Strike-through is OR-ed into the existing flags so the other paint flags are kept.
        tv_buynum5_delprice.getPaint().setFlags(tv_buynum5_delprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_buynum10_delprice.getPaint().setFlags(tv_buynum10_delprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold every id named by the @BindView fields above, or binding fails.
        return R.layout.live_activity_superrecommend;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    /**
     * Posts params to url with this activity as the request tag. On a reply it logs the body,
     * parses it and reads data.xx only when return_code equals "success". getString throws
     * JSONException for a missing key, and the catch prints that exception. A failed call goes to
     * onError, which has an empty body.
     */
    private void postNetRequestTemplateMethod() {
        String url = "";
        Map<String, String> params = new HashMap<>();

        OkHttpUtils.post().url(url).tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);

                try {
                    JSONObject obj = new JSONObject(response);

                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject jsonO = obj.getJSONObject("data");
                        String xx = jsonO.getString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Index of the chosen payment row, 0 to 2 as sent by the click listeners. It starts at 0.
     */
    private int paytypeChooseItemIndex = 0;

    /**
     * Stores index, then compares it with each row's fixed number to give that row the checked
     * background and the other two the unchecked one. For example, index 1 highlights only
     * ll_alipay_pay. An index outside 0..2 is still stored but leaves all three rows unchecked.
     */
    private void paytypeItemClickExe(int index) {
        paytypeChooseItemIndex = index;

        int checkbgColor = R.drawable.live_superrecommned_buynumcheckbg;
        int checkbgColor_no = R.drawable.live_superrecommned_buynumchecknobg;

        ll_wechat_pay.setBackgroundResource(index == 0 ? checkbgColor : checkbgColor_no);
        ll_alipay_pay.setBackgroundResource(index == 1 ? checkbgColor : checkbgColor_no);
        ll_yinlian_pay.setBackgroundResource(index == 2 ? checkbgColor : checkbgColor_no);
    }

    /**
     * Index of the chosen quantity row, 0 to 2 as sent by the click listeners. It starts at 0.
     */
    private int buynumChooseItemIndex = 0;

    /**
     * Restyles the three quantity rows in four layers, each with the same index comparison: row
     * background, sell-price text color, unit-price text color and unit-price background. For
     * index 2, ll_buynum10 and its two texts take the checked styles, and the min and 5 rows take
     * the unchecked ones.
     */
    private void buynumItemClickExe(int index) {
        buynumChooseItemIndex = index;
        //选中条目
        int checkbgColor = R.drawable.live_superrecommned_buynumcheckbg;
        int checkbgColor_no = R.drawable.live_superrecommned_buynumchecknobg;

        ll_buynummin.setBackgroundResource(index == 0 ? checkbgColor : checkbgColor_no);
        ll_buynum5.setBackgroundResource(index == 1 ? checkbgColor : checkbgColor_no);
        ll_buynum10.setBackgroundResource(index == 2 ? checkbgColor : checkbgColor_no);

        //勾选条目售价颜色
        int checkSellpriceTextcolor = Color.parseColor("#a7671b");
        int checkSellpriceTextcolor_no = Color.parseColor("#444444");
        tv_buynummin_sellprice.setTextColor(index == 0 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);
        tv_buynum5_sellprice.setTextColor(index == 1 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);
        tv_buynum10_sellprice.setTextColor(index == 2 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);

        //勾选条目折合Y值颜色
        int checkUnitpriceTextcolor = Color.parseColor("#ffffff");
        int checkUnitpriceTextcolor_no = Color.parseColor("#888888");
        tv_buynummin_unitprice.setTextColor(index == 0 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);
        tv_buynum5_unitprice.setTextColor(index == 1 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);
        tv_buynum10_unitprice.setTextColor(index == 2 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);

        //折合X值属性条框
        int checkUnitpriceBgcolor = R.drawable.live_superrecommned_buynumcheckfoot;
        // Unselected unit-price labels get a color resource as their background in place of the
        // foot drawable.
        int checkUnitpriceBgcolor_no = R.color.transparent;
        // The min row's unit-price background changes only when its label has text. An empty label
        // keeps whatever background it already had. The 5 and 10 rows are restyled without this
        // check.
        if (!tv_buynummin_unitprice.getText().toString().equals("")) {//仅当数据源有数据的情况下，才处理此类关联，否则由业务处自行决定数据数据显示状态
            tv_buynummin_unitprice.setBackgroundResource(index == 0 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
        }
        tv_buynum5_unitprice.setBackgroundResource(index == 1 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
        tv_buynum10_unitprice.setBackgroundResource(index == 2 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
    }
}
