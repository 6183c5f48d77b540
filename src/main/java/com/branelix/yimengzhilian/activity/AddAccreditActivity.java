/*
 * Screen for looking up a user by a typed phone number and picking them for the next step. A clear
 * icon is shown only while the search field has text. A valid number is posted through
 * S_RequestParams.TransferMoney with an empty first argument. A match fills a result row with the
 * user's avatar, name and phone. Tapping that row opens AccreditMessageActivity with the device id
 * and note taken from the launching intent plus the found user's id, then closes this screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.TransferBean;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.Validation;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccreditActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_search_et)
    EditText activitySearchEt;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.search_button)
    Button searchButton;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.accredit_name)
    TextView accreditName;
    @BindView(R.id.accredit_number)
    TextView accreditNumber;
    @BindView(R.id.result_layout)
    LinearLayout resultLayout;

    /**
     * deviceId and note are read from the launching intent and only passed on; userId stays null
     * until getData's success branch sets it.
     */
    private String deviceId, note, userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accredit_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("添加授权人");
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        note = intent.getStringExtra("note");
        activitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats null and zero length the same, so the clear icon also
                // hides after rightIcon's click empties the field.
                if (TextUtils.isEmpty(s)) {
                    rightIcon.setVisibility(View.GONE);
                } else {
                    rightIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitySearchEt.setText("");
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty field, then Validation.isPhoneNum, then the click
                // throttle. Each failure shows its own toast except the throttle, which drops the
                // tap silently.
                if (TextUtils.isEmpty(activitySearchEt.getText().toString())) {
                    showToast("请输入手机号");
                } else {
                    if (!Validation.isPhoneNum(activitySearchEt.getText().toString())) {
                        showToast("请输入正确的手机号");
                    } else {
                        if (FastClickUtil.isSlowClick())
                        getData();
                    }
                }
            }
        });
        resultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click forwards userId as it stands, so it carries the id from the most
                // recent successful lookup.
                if (FastClickUtil.isSlowClick()) {
                    Intent intent = new Intent(AddAccreditActivity.this, AccreditMessageActivity.class);
                    intent.putExtra("note", note);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    // Finishing here takes the search screen off the back stack, so leaving
                    // AccreditMessageActivity does not come back to it.
                    AddAccreditActivity.this.finish();
                }
            }
        });
    }

    /**
     * Searches by the current field text, with a progress dialog that both callbacks close. With
     * ecode "200" and a non-null parsed bean, the row is filled. A null bean or any other ecode
     * hides the row and shows a dialog for 2000 ms. A network error only closes the progress
     * dialog, and a JSON parse error is only printed.
     */
    private void getData() {
        CustomProgress.show(this, "搜索中...", true, null);
        OkHttpUtils
                .post()
                .url("https://app.example/index.php?controller=memberapi&action=balanceTransferAccounts")
                .tag(this)
                .params(S_RequestParams.TransferMoney("", activitySearchEt.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals("200", object.optString("ecode"))) {
                                TransferBean bean = FastJsonUtils.parseObject(object.optString("data"), TransferBean.class);
                                if (bean != null) {
                                    // The avatar URL is read from the "mess" object, while the
                                    // name, phone and user id come from the "data" object parsed
                                    // into TransferBean.
                                    JSONObject objectMess=object.optJSONObject("mess");
                                    String url=objectMess.optString("headPic");
                                    resultLayout.setVisibility(View.VISIBLE);
                                    Glide.with(AddAccreditActivity.this).load(url).into(circleImageView);
                                    accreditName.setText(bean.getCustName());
                                    accreditNumber.setText(bean.getMobilePhone());
                                    userId = bean.getSysUserId();
                                } else {
                                    resultLayout.setVisibility(View.GONE);
                                    DialogUtil.showCustomTimeLimiteDialog(AddAccreditActivity.this, "暂无此用户", "确定", null, 2000);
                                }
                            } else {
                                // Only the non-200 branch clears the title bar's right text and
                                // makes the search button visible before hiding the result row.
                                titleBar.setRightText("");
                                searchButton.setVisibility(View.VISIBLE);
                                resultLayout.setVisibility(View.GONE);
                                DialogUtil.showCustomTimeLimiteDialog(AddAccreditActivity.this, "暂无此用户", "确定", null, 2000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hiding the keyboard on pause keeps it from staying open over the next screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }
}
