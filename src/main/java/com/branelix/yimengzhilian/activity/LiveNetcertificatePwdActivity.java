/*
 * An eight-digit passcode entry screen with a shuffled on-screen keypad. initView gathers the ten
 * key views and eight mask views into lists, and customkeyboardNumplaceRebuild gives each key a
 * distinct digit 0–9 in random order. A key tap looks up its current digit and hands it to
 * pwdManage, which appends or deletes and redraws the masks. pwd_module_click reshuffles the keys
 * each time it shows the keypad, and sure_click opens the checking screen only once all eight
 * digits are in.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveNetcertificatePwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ll_keyboard)
    View ll_keyboard;
    @BindView(R.id.tv_pwd1)
    TextView tv_pwd1;
    @BindView(R.id.tv_pwd2)
    TextView tv_pwd2;
    @BindView(R.id.tv_pwd3)
    TextView tv_pwd3;
    @BindView(R.id.tv_pwd4)
    TextView tv_pwd4;
    @BindView(R.id.tv_pwd5)
    TextView tv_pwd5;
    @BindView(R.id.tv_pwd6)
    TextView tv_pwd6;
    @BindView(R.id.tv_pwd7)
    TextView tv_pwd7;
    @BindView(R.id.tv_pwd8)
    TextView tv_pwd8;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.tv_num5)
    TextView tv_num5;
    @BindView(R.id.tv_num6)
    TextView tv_num6;
    @BindView(R.id.tv_num7)
    TextView tv_num7;
    @BindView(R.id.tv_num8)
    TextView tv_num8;
    @BindView(R.id.tv_num9)
    TextView tv_num9;
    @BindView(R.id.tv_num10)
    TextView tv_num10;

    private Context context;
    /**
     * Key views in fixed position order; the digit shown on tv_numlist.get(i) is always
     * customkeyboardNumlist.get(i).
     */
    private List<TextView> tv_numlist = new ArrayList<TextView>();
    private List<TextView> tv_pwdlist = new ArrayList<TextView>();
    //自定义键盘数字的布局
    private List<Integer> customkeyboardNumlist = new ArrayList<Integer>();
    //密码输入框数字列表，和tv_pwdlist位置一一对应，有数字则代表已输入该位密码
    private List<Integer> pwdNumList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because it fills the @BindView fields that initView reads.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {
        // On Android, setting even a null click listener makes the panel clickable, so taps in the
        // gaps between keys are consumed instead of reaching views behind it.
        ll_keyboard.setOnClickListener(null);
        tv_numlist.add(tv_num1);
        tv_numlist.add(tv_num2);
        tv_numlist.add(tv_num3);
        tv_numlist.add(tv_num4);
        tv_numlist.add(tv_num5);
        tv_numlist.add(tv_num6);
        tv_numlist.add(tv_num7);
        tv_numlist.add(tv_num8);
        tv_numlist.add(tv_num9);
        tv_numlist.add(tv_num10);
        for (int i = 0; i < tv_numlist.size(); i++) {
            // The listener keeps only the key's position and reads the digit at tap time, so a
            // later reshuffle changes what each key enters without registering listeners again.
            final int finalI = i;
            tv_numlist.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int customkeyboardNum = customkeyboardNumlist.get(finalI);
                    //接收数字
                    pwdManage(customkeyboardNum);
                }
            });
        }
        // Shuffles once before the keypad is first shown; the listeners above do not read the list
        // until a tap.
        customkeyboardNumplaceRebuild();

        // Mask order sets which entered position each view shows; sure_click compares against this
        // list's size, which is 8.
        tv_pwdlist.add(tv_pwd1);
        tv_pwdlist.add(tv_pwd2);
        tv_pwdlist.add(tv_pwd3);
        tv_pwdlist.add(tv_pwd4);
        tv_pwdlist.add(tv_pwd5);
        tv_pwdlist.add(tv_pwd6);
        tv_pwdlist.add(tv_pwd7);
        tv_pwdlist.add(tv_pwd8);
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_activity_netcertificate_pwd;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //post网络请求
    private void postNetRequestTemplateMethod() {
        // Builds an empty POST. On success the callback logs the body, parses return_code, and
        // reads data.xx only when it equals "success". Missing keys or malformed JSON raise
        // JSONException, which is only printed. Errors are ignored.
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .post()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sure_click(View view) {
        // All eight positions must be filled; with fewer, a toast is shown and the screen stays.
        if (pwdNumList.size() < tv_pwdlist.size()) {
            showToast("请输入8位网证口令");
            return;
        }
        // Digits join in entry order, e.g. [3,0,7,1,9,2,5,4] gives "30719254". Only its length is
        // logged, and the screen finishes so Back does not return here.
        String pwds = "";
        for (int i = 0; i < pwdNumList.size(); i++) {
            pwds += String.valueOf(pwdNumList.get(i));
        }
        Log.e("LiveNetcertificatePwdA", "sure_click.pwds.length=" + pwds.length());
        Intent intent = new Intent(context, LiveNetcertificateCheckingActivity.class);
        startActivity(intent);
        finish();
    }

    public void downarrow_click(View view) {
        // Hides the keypad but keeps the digits entered so far.
        ll_keyboard.setVisibility(View.GONE);
    }

    public void pwd_module_click(View view) {
        if (ll_keyboard.getVisibility() == View.VISIBLE) {
            ll_keyboard.setVisibility(View.GONE);
        } else {
            // Reshuffles before every show, so key positions differ each time the keypad opens.
            customkeyboardNumplaceRebuild();
            ll_keyboard.setVisibility(View.VISIBLE);
        }
    }

    //自定义键盘数字重排
    private void customkeyboardNumplaceRebuild() {
        // Rejection sampling: Math.random()*10 cast to int gives 0–9, and a draw is retried while
        // already used. For the last key only one value is left, so about ten draws are expected
        // on average.
        customkeyboardNumlist.clear();
        for (int i = 0; i < tv_numlist.size(); i++) {
            int random;
            boolean isRandomHave;
            do {
                random = (int) (Math.random() * tv_numlist.size());
                isRandomHave = false;
                for (int j = 0; j < customkeyboardNumlist.size(); j++) {
                    int customkeyboardNum = customkeyboardNumlist.get(j);
                    if (random == customkeyboardNum) {
                        isRandomHave = true;
                    }
                }
            } while (isRandomHave);
            customkeyboardNumlist.add(random);

            tv_numlist.get(i).setText((random + ""));
        }
    }

    public void wrongnumber_click(View view) {
        // -1 is the delete signal that pwdManage recognises.
        pwdManage(-1);
    }

    //内容小于0,代表删除
    private void pwdManage(int num) {
        // Digits past the eighth are ignored, and delete on an empty list does nothing. The masks
        // are then redrawn from the count, e.g. three digits show "*" in the first three and clear
        // the other five.
        if (num > -1) {
            if (pwdNumList.size() < 8) {
                pwdNumList.add(num);
            }
        } else {
            if (pwdNumList.size() > 0) {
                pwdNumList.remove(pwdNumList.size() - 1);
            }
        }

        for (int i = 0; i < tv_pwdlist.size(); i++) {
            if (i < pwdNumList.size()) {
                tv_pwdlist.get(i).setText("*");
            } else {
                tv_pwdlist.get(i).setText("");
            }
        }
    }
}
