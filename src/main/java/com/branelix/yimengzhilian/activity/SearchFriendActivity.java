/*
 * Lets the user type a search term, checks that it is not empty, and posts it through
 * S_RequestParams.TransferMoney with an empty first argument. A progress dialog covers the
 * request. When the reply has ecode "200" and a data object that parses, it opens
 * FriendDetailsActivity with phone, name, head picture and user id, then closes this screen. Any
 * other reply shows a time-limited "no user" dialog, and a network error shows a toast. A clear
 * icon beside the field is visible only while the field holds text, and tapping it empties the
 * field.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.TransferBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//搜索好友
public class SearchFriendActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.activity_search_et)
    EditText activitySearchEt;

    @BindView(R.id.right_icon)
    ImageView rightIcon;

    @BindView(R.id.search_button)
    Button searchButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding fills the @BindView fields, so it has to run before the set-up below, which
        // reads them.
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle(getResources().getString(R.string.add_friend));

        activitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the setText("") from the clear icon, so
                // clearing the field also hides the icon again.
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
                // Only an empty string is rejected here; text made only of spaces still reaches
                // getData and is sent untrimmed.
                if (TextUtils.isEmpty(activitySearchEt.getText().toString())) {
                    showToast(getResources().getString(R.string.login_hint));
                    return;
                }
                getData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever this screen leaves the foreground, including right after
        // finish() on a successful search.
        hideKeyboard();
    }

    private void getData() {
        // Both callbacks hide this dialog, and each checks dialogIshowing first, so the dialog is
        // never hidden twice.
        CustomProgress.show(this, getResources().getString(R.string.friend_searching), true, null);
        // The request is tagged with this activity, so OkHttpUtils can find or cancel it by that
        // tag.
        OkHttpUtils.post()
                .url("https://shop-api.example/index.php?controller=memberapi&action=balanceTransferAccounts")
                .tag(this)
                .params(S_RequestParams.TransferMoney("", activitySearchEt.getText().toString()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        try {
                            JSONObject object = new JSONObject(response);

                            // optString returns "" for a missing key, so a reply without ecode
                            // takes the same "no user" branch as any code other than "200".
                            if (TextUtils.equals("200", object.optString("ecode"))) {
                                TransferBean bean = FastJsonUtils.parseObject(object.optString("data"), TransferBean.class);
                                // A "200" reply whose data does not parse into a TransferBean gets
                                // the same "no user" dialog as a failed search.
                                if (bean != null) {
                                    // The head picture comes from the "mess" object, while the
                                    // other three extras come from the parsed data bean.
                                    String url = object.optJSONObject("mess").optString("headPic");
                                    Intent intent = new Intent(SearchFriendActivity.this, FriendDetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("phone", bean.getMobilePhone());
                                    bundle.putString("name", bean.getCustName());
                                    bundle.putString("headPic", url);
                                    bundle.putString("userId", bean.getSysUserId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Finishing here removes the search screen, so pressing back
                                    // on the details screen skips past it.
                                    finish();
                                } else {
                                    DialogUtil.showCustomTimeLimiteDialog(SearchFriendActivity.this,
                                            getResources().getString(R.string.no_user),
                                            getResources().getString(R.string.sure), null, 2000);
                                }
                            } else {
                                DialogUtil.showCustomTimeLimiteDialog(SearchFriendActivity.this,
                                        getResources().getString(R.string.no_user),
                                        getResources().getString(R.string.sure), null, 2000);
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged; the progress dialog
                            // is already hidden and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
