/*
 * Lets the user create or edit a markup price template with four markup amounts: one for regular
 * users and one for each of three agent levels, entered either as fixed yuan or as a percentage.
 * onCreate binds the views and attaches the text watchers. If the intent carries a template bean,
 * the form is filled from it and the mode tabs are hidden; otherwise the tabs choose the mode. The
 * fields type and tabCheckItemIndex hold that mode, and any edit to an amount field recomputes
 * four preview prices from a base of 100. Saving checks that every field is filled, posts the
 * form, and on error_code "0" closes the page and posts a RefreshEvent.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增加价模板页面
 */
public class ShopAgentSystemAddTemplateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The *_right labels show the unit after each amount ("元" or "%"), and tv_money1..4 show the
     * preview price for the matching amount field.
     */
    private TextView tv_inputMoney1_right, tv_inputMoney2_right, tv_inputMoney3_right, tv_inputMoney4_right, tv_money1, tv_money2, tv_money3, tv_money4, save_data;

    private EditText template_name, et_inputMoney1, et_inputMoney2, et_inputMoney3, et_inputMoney4;

    private LinearLayout switch_layout;

    private Activity context;

    /**
     * Template being edited, read from the intent extra "bean"; it stays null when a new template
     * is added.
     */
    private ShopAgentSystemTemplateListBean bean;

    private View ll_tab1, ll_tab2, v_tab1Underline, v_tab2Underline;

    /**
     * Sent to the server as the template type; the two tab clicks only ever set it to "0" or "1",
     * while edit mode copies whatever the bean holds.
     */
    private String type = "0"; //添加模板方式（0=>加元，1=>加百分比）

    /**
     * Read by bottomMoneyUiCreate to pick yuan or percent arithmetic. It is kept apart from type
     * but set together with it through createTabDataAndUi.
     */
    private int tabCheckItemIndex = 0; //当前tab索引

    /**
     * Because the base is 100, a percent markup of p comes to (100 / 100d) * p = p, so both modes
     * show the same preview number for the same input.
     */
    private int moneyCalculationBaseNumber = 100; //计算加价后价格的基数

    /**
     * Null for a new template, and passed to the request that way. In edit mode it holds the
     * bean's id.
     */
    private String templateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("代理系统");
        // Views must be bound before the bean check below, because setData and the listener setup
        // both use the fields set here.
        initView();
        bean = (ShopAgentSystemTemplateListBean) getIntent().getParcelableExtra("bean");
        // In edit mode the mode tabs are hidden and get no click listeners, so the template's type
        // cannot be changed.
        if (bean != null) {
            templateId = bean.getId();
            type = bean.getTemp_type();
            setData();
            switch_layout.setVisibility(View.GONE);
        } else {
            switch_layout.setVisibility(View.VISIBLE);
            ll_tab1.setOnClickListener(this);
            ll_tab2.setOnClickListener(this);
        }
    }

    /**
     * Restores the form for an existing template. Any type other than "0", including null, selects
     * the percent tab.
     */
    private void setData() {
        if (TextUtils.equals("0", type)) {
            createTabDataAndUi(0);
            bottomMoneyUiCreate();
        } else {
            createTabDataAndUi(1);
            bottomMoneyUiCreate();
        }
        template_name.setText(bean.getName());
        // Each setText here fires that field's TextWatcher, which reruns bottomMoneyUiCreate with
        // the new text.
        et_inputMoney1.setText(bean.getPrice_rate_one());
        et_inputMoney2.setText(bean.getPrice_rate_two());
        et_inputMoney3.setText(bean.getPrice_rate_three());
        et_inputMoney4.setText(bean.getPrice_rate_four());
        // The int base plus the parsed double is summed before the concatenation, so a rate of "5"
        // gives "105.0". This line replaces the preview the watcher has just written.
        tv_money1.setText(moneyCalculationBaseNumber + Double.parseDouble(bean.getPrice_rate_one()) + "");
        tv_money2.setText(moneyCalculationBaseNumber + Double.parseDouble(bean.getPrice_rate_two()) + "");
        tv_money3.setText(moneyCalculationBaseNumber + Double.parseDouble(bean.getPrice_rate_three())+ "");
        tv_money4.setText(moneyCalculationBaseNumber + Double.parseDouble(bean.getPrice_rate_four())+ "");
    }

    private void initView() {
        ll_tab1 = findViewById(R.id.ll_tab1);
        ll_tab2 = findViewById(R.id.ll_tab2);
        v_tab1Underline = findViewById(R.id.v_tab1Underline);
        v_tab2Underline = findViewById(R.id.v_tab2Underline);
        save_data = findViewById(R.id.save_data);
        switch_layout = findViewById(R.id.switch_layout);
        template_name = findViewById(R.id.template_name);
        et_inputMoney1 = findViewById(R.id.et_inputMoney1);
        et_inputMoney2 = findViewById(R.id.et_inputMoney2);
        et_inputMoney3 = findViewById(R.id.et_inputMoney3);
        et_inputMoney4 = findViewById(R.id.et_inputMoney4);
        tv_inputMoney1_right = findViewById(R.id.tv_inputMoney1_right);
        tv_inputMoney2_right = findViewById(R.id.tv_inputMoney2_right);
        tv_inputMoney3_right = findViewById(R.id.tv_inputMoney3_right);
        tv_inputMoney4_right = findViewById(R.id.tv_inputMoney4_right);
        tv_money1 = findViewById(R.id.tv_money1);
        tv_money2 = findViewById(R.id.tv_money2);
        tv_money3 = findViewById(R.id.tv_money3);
        tv_money4 = findViewById(R.id.tv_money4);
        save_data.setOnClickListener(this);
        // Drops focus from the name field once the page is built.
        template_name.clearFocus();
        // Watchers are attached here, before setData runs, so filling the fields from the bean
        // also refreshes the previews.
        moneyEtListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_agentsystem_addtemplate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1:
                // Switching the tab keeps the typed amounts and only recomputes their previews
                // under the new unit.
                type = "0";
                createTabDataAndUi(0);
                bottomMoneyUiCreate();
                break;
            case R.id.ll_tab2:
                type = "1";
                createTabDataAndUi(1);
                bottomMoneyUiCreate();
                break;
            case R.id.save_data:
                // The checks run in form order, and only the first empty field is reported. A
                // field holding only whitespace counts as filled.
                if (TextUtils.isEmpty(template_name.getText().toString())) {
                    showToast("请填写模板名称");
                    return;
                }
                if (TextUtils.isEmpty(et_inputMoney1.getText().toString())) {
                    showToast("请填写普通用户加价价格");
                    return;
                } else if (TextUtils.isEmpty(et_inputMoney2.getText().toString())) {
                    showToast("请填写一级代理加价价格");
                    return;
                } else if (TextUtils.isEmpty(et_inputMoney3.getText().toString())) {
                    showToast("请填写二级代理加价价格");
                    return;
                } else if (TextUtils.isEmpty(et_inputMoney4.getText().toString())) {
                    showToast("请填写三级代理加价价格");
                    return;
                } else {
                    // Only reached when the name and all four amounts are non-empty. The amounts
                    // are not checked as numbers here.
                    handleData();
                }
                break;
        }
    }

    /**
     * Sets the mode index, highlights the chosen tab's underline and switches all four unit
     * labels. The parameter shadows the field, so this. is needed to store it.
     */
    private void createTabDataAndUi(int tabCheckItemIndex) {
        this.tabCheckItemIndex = tabCheckItemIndex;
        if (tabCheckItemIndex == 0) {
            v_tab1Underline.setBackgroundResource(R.color.shopAgentSystemAddTemplateTabCheckUnderlineColor);
            v_tab2Underline.setBackgroundResource(R.color.shopAgentSystemAddTemplateTabCheckNotUnderlineColor);
            tv_inputMoney1_right.setText("元");
            tv_inputMoney2_right.setText("元");
            tv_inputMoney3_right.setText("元");
            tv_inputMoney4_right.setText("元");
        } else {
            v_tab1Underline.setBackgroundResource(R.color.shopAgentSystemAddTemplateTabCheckNotUnderlineColor);
            v_tab2Underline.setBackgroundResource(R.color.shopAgentSystemAddTemplateTabCheckUnderlineColor);
            tv_inputMoney1_right.setText("%");
            tv_inputMoney2_right.setText("%");
            tv_inputMoney3_right.setText("%");
            tv_inputMoney4_right.setText("%");
        }
    }

    /**
     * Recomputes the four previews from the current field text. Each field is parsed in its own
     * try block, so one bad field does not affect the others.
     */
    private void bottomMoneyUiCreate() {
        String inputMoney1 = et_inputMoney1.getText().toString();
        String inputMoney2 = et_inputMoney2.getText().toString();
        String inputMoney3 = et_inputMoney3.getText().toString();
        String inputMoney4 = et_inputMoney4.getText().toString();
        if (tabCheckItemIndex == 0) {
            try {
                // Yuan mode adds the amount directly, for example "12.5" becomes 100 + 12.5 =
                // "112.5".
                tv_money1.setText(moneyCalculationBaseNumber + Double.parseDouble(inputMoney1) + "");
            } catch (Exception e) {
                // Empty or non-numeric text makes parseDouble throw, and the preview falls back to
                // the bare base, "100".
                tv_money1.setText(moneyCalculationBaseNumber + "");
            }
            try {
                tv_money2.setText(moneyCalculationBaseNumber + Double.parseDouble(inputMoney2) + "");
            } catch (Exception e) {
                tv_money2.setText(moneyCalculationBaseNumber + "");
            }
            try {
                tv_money3.setText(moneyCalculationBaseNumber + Double.parseDouble(inputMoney3) + "");
            } catch (Exception e) {
                tv_money3.setText(moneyCalculationBaseNumber + "");
            }
            try {
                tv_money4.setText(moneyCalculationBaseNumber + Double.parseDouble(inputMoney4) + "");
            } catch (Exception e) {
                tv_money4.setText(moneyCalculationBaseNumber + "");
            }
        } else {
            double v;
            try {
                // Percent mode scales the base: the input "20" gives (100 / 100d) * 20.0 = 20.0,
                // which is shown as "120.0".
                v = (moneyCalculationBaseNumber / 100d) * Double.valueOf(inputMoney1);
                tv_money1.setText(moneyCalculationBaseNumber + v + "");
            } catch (Exception e) {
                tv_money1.setText(moneyCalculationBaseNumber + "");
            }
            try {
                v = (moneyCalculationBaseNumber / 100d) * Double.valueOf(inputMoney2);
                tv_money2.setText(moneyCalculationBaseNumber + v + "");
            } catch (Exception e) {
                tv_money2.setText(moneyCalculationBaseNumber + "");
            }
            try {
                v = (moneyCalculationBaseNumber / 100d) * Double.valueOf(inputMoney3);
                tv_money3.setText(moneyCalculationBaseNumber + v + "");
            } catch (Exception e) {
                tv_money3.setText(moneyCalculationBaseNumber + "");
            }
            try {
                v = (moneyCalculationBaseNumber / 100d) * Double.valueOf(inputMoney4);
                tv_money4.setText(moneyCalculationBaseNumber + v + "");
            } catch (Exception e) {
                tv_money4.setText(moneyCalculationBaseNumber + "");
            }
        }
    }

    /**
     * Adds one watcher to each amount field. Each one recomputes all four previews on every
     * keystroke, because bottomMoneyUiCreate always refreshes the whole set.
     */
    private void moneyEtListener() {

        et_inputMoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomMoneyUiCreate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_inputMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomMoneyUiCreate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_inputMoney3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomMoneyUiCreate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_inputMoney4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bottomMoneyUiCreate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Sends the template to the save endpoint as form parameters built by
     * S_RequestParams.addTemplate, passing the raw field text and the current type.
     */
    private void handleData() {
        // Shows a progress dialog that both callbacks dismiss when they run.
        CustomProgress.show(this, "加载中...", true, null);
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=saveShopPriceTemplate")
                .tag(this)
                .params(S_RequestParams.addTemplate(templateId, template_name.getText().toString(), type, et_inputMoney1.getText().toString(), et_inputMoney2.getText().toString(),
                        et_inputMoney3.getText().toString(), et_inputMoney4.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed and nothing else happens: there is no
                        // message, and the page stays open with its input.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        // The dialog is closed before parsing, so it is gone even when the JSON
                        // cannot be read.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success is an error_code string equal to "0"; if the key is missing,
                            // getString throws and the catch below handles it.
                            if (TextUtils.equals("0", obj.getString("error_code"))) {
                                showToast("保存成功!");
                                // Closes this page first, then posts a RefreshEvent tagged "agent"
                                // on the default EventBus for its subscribers.
                                finish();
                                EventBus.getDefault().post(new RefreshEvent("agent"));
                            } else {
                                // Any other error_code shows the server's message text and keeps
                                // the form open for another try.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, so the user sees no
                            // feedback in that case.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
