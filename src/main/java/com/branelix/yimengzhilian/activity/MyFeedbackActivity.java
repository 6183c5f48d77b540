/*
 * Collects free-text feedback and submits it to the server. The submit button is enabled only
 * while the trimmed text is non-empty. The initial check in onCreate and the TextWatcher apply
 * that rule. A click calls setData, which shows a progress dialog and posts the trimmed text as
 * form parameters. The screen closes only when the reply's error_code is "0". Requests are tagged
 * with the activity so onDestroy can cancel any still in flight.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class MyFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.btn_feedback)
    Button btn_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound field below is touched; until then titleBar,
        // et_feedback and btn_feedback are null.
        ButterKnife.bind(this);
        titleBar.setTitle("意见反馈");
        titleBar.leftBack(this);
        // Whitespace-only input counts as empty, so "   " leaves the button disabled at half
        // opacity; this sets the state before the first edit.
        if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
            btn_feedback.setEnabled(false);
            btn_feedback.setAlpha(0.5f);
        } else {
            btn_feedback.setEnabled(true);
            btn_feedback.setAlpha(1f);
        }
        // Only afterTextChanged does work; it re-runs the same empty check after every edit so the
        // button tracks the field.
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
                    btn_feedback.setEnabled(false);
                    btn_feedback.setAlpha(0.5f);
                } else {
                    btn_feedback.setEnabled(true);
                    btn_feedback.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Wired through ButterKnife; only btn_feedback is handled, and it can only fire while the
     * field holds non-blank text.
     */
    @OnClick({R.id.btn_feedback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback:
                // 提交反馈数据
                setData();
                break;
        }
    }

    private void setData() {
        // The progress dialog is hidden again in both callbacks, on every path.
        CustomProgress.show(MyFeedbackActivity.this, "反馈中...", true, null);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://service.example/index.php?controller=memberapi&action=addFeedback").tag(this);
        // Text is trimmed here too, so "  hi " is sent as "hi"; S_RequestParams builds the form
        // parameters from it.
        postFormBuilder.params(S_RequestParams.getFeedbackParams(et_feedback.getText().toString().trim())).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.hideProgress();
                        showToast("反馈提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomProgress.hideProgress();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success is only the string "0" in error_code; any other code shows
                            // the server's message field and keeps the screen open.
                            if ("0".equals(obj.getString("error_code"))) {
                                finish();
                                showToast("您的建议已提交!");
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks error_code or message;
                            // the user gets a generic retry toast.
                            e.printStackTrace();
                            showToast("反馈提交失败，请稍后重试");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks do not run against a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
