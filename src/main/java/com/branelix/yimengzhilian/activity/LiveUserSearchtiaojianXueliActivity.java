/*
 * Multi-select picker for the education requirement of a search. It has seven rows, each with a
 * check image, and row 0 ("不限") acts as select-all. The four lists are kept aligned by index: row
 * view, check image, checked flag and label. The caller registers a static SureClickListener
 * before starting this page. sure_click joins the checked labels into one string and hands it
 * over, while cancel, back and the full-screen click drop the listener and close the page.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:   搜索条件:学历要求选择界面
 */
public class LiveUserSearchtiaojianXueliActivity extends Activity implements View.OnClickListener {
    private View ll_option1;
    private ImageView iv_option1;
    private View ll_option2;
    private ImageView iv_option2;
    private View ll_option3;
    private ImageView iv_option3;
    private View ll_option4;
    private ImageView iv_option4;
    private View ll_option5;
    private ImageView iv_option5;
    private View ll_option6;
    private ImageView iv_option6;
    private View ll_option7;
    private ImageView iv_option7;
    private Context context;
    /**
     * These four lists are filled in initView in the same order, so one index refers to the same
     * option in each.
     */
    private ArrayList<View> ll_options = new ArrayList<>();
    private ArrayList<ImageView> iv_options = new ArrayList<>();
    private ArrayList<Boolean> optionChecks = new ArrayList<>();
    private ArrayList<String> optionTexts = new ArrayList<>();
    /**
     * This is static so the caller can register it before starting this activity. It is cleared
     * after one confirm or when the page is left, so each registration fires at most once.
     */
    private static SureClickListener sureClickListener;

    public static void setSureClickListener(SureClickListener clickListener) {
        sureClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_usersearchtiaojian_xueli);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    /**
     * Every flag starts as true, so a confirm before any tap yields "不限".
     */
    private void initView() {
        ll_option1 = findViewById(R.id.ll_option1);
        iv_option1 = (ImageView) findViewById(R.id.iv_option1);
        ll_option2 = findViewById(R.id.ll_option2);
        iv_option2 = (ImageView) findViewById(R.id.iv_option2);
        ll_option3 = findViewById(R.id.ll_option3);
        iv_option3 = (ImageView) findViewById(R.id.iv_option3);
        ll_option4 = findViewById(R.id.ll_option4);
        iv_option4 = (ImageView) findViewById(R.id.iv_option4);
        ll_option5 = findViewById(R.id.ll_option5);
        iv_option5 = (ImageView) findViewById(R.id.iv_option5);
        ll_option6 = findViewById(R.id.ll_option6);
        iv_option6 = (ImageView) findViewById(R.id.iv_option6);
        ll_option7 = findViewById(R.id.ll_option7);
        iv_option7 = (ImageView) findViewById(R.id.iv_option7);

        ll_options.add(ll_option1);
        ll_options.add(ll_option2);
        ll_options.add(ll_option3);
        ll_options.add(ll_option4);
        ll_options.add(ll_option5);
        ll_options.add(ll_option6);
        ll_options.add(ll_option7);

        iv_options.add(iv_option1);
        iv_options.add(iv_option2);
        iv_options.add(iv_option3);
        iv_options.add(iv_option4);
        iv_options.add(iv_option5);
        iv_options.add(iv_option6);
        iv_options.add(iv_option7);

        optionTexts.add("不限");
        optionTexts.add("高中及以下");
        optionTexts.add("中专");
        optionTexts.add("大专");
        optionTexts.add("大学本科");
        optionTexts.add("硕士");
        optionTexts.add("博士");

        for (int i = 0; i < ll_options.size(); i++) {
            optionChecks.add(true);
            final int finalI = i;
            ll_options.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's new state is the opposite of its stored flag.
                    boolean bool = !optionChecks.get(finalI);
                    // Tapping "不限" gives every row the same new state, so tapping it while
                    // everything is checked clears all seven rows.
                    if (finalI == 0) {
                        //不限点击同一功能
                        for (int j = 0; j < ll_options.size(); j++) {
                            optionChecks.set(j, bool);
                            iv_options.get(j).setImageResource(bool ? R.drawable.live_user_searchtiaojian_f1xuelicheck : R.drawable.live_user_searchtiaojian_f1xuelicheckno);
                        }
                    } else {
                        //其他点击同一功能
                        optionChecks.set(finalI, bool);
                        iv_options.get(finalI).setImageResource(bool ? R.drawable.live_user_searchtiaojian_f1xuelicheck : R.drawable.live_user_searchtiaojian_f1xuelicheckno);

                        // After another row toggles, "不限" is checked only if rows 1 to 6 are all
                        // checked. For example, unchecking "中专" at index 2 makes bool2 false and
                        // unchecks "不限".
                        boolean bool2 = true;
                        for (int j = 1; j < ll_options.size(); j++) {
                            if (!optionChecks.get(j)) {
                                bool2 = false;
                            }
                        }

                        optionChecks.set(0, bool2);
                        iv_options.get(0).setImageResource(bool2 ? R.drawable.live_user_searchtiaojian_f1xuelicheck : R.drawable.live_user_searchtiaojian_f1xuelicheckno);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {
    }

    /**
     * 获取网络数据模板方法
     */
    private void getNetRequsetTemplateMethod() {
        Map<String, String> map = new LinkedHashMap<>();

        OkHttpUtils.get()
                .url("")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                data.optString("xx");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 自定义Toast
     *
     * @param msg
     */
    public void showToast(String msg) {            // 自定义toast
        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(msg);                    // 根据需求设定toast显示的内容
        Toast toastStart = new Toast(this);     //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(view);
        toastStart.show();
    }

    /**
     * Clearing the listener means the caller gets no result from this visit.
     */
    public void cancel_click(View view) {
        sureClickListener = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        sureClickListener = null;
        super.onBackPressed();
    }

    public void sure_click(View view) {
        String resultStr = "";
        for (int i = 0; i < ll_options.size(); i++) {
            // A checked "不限" yields just "不限" and stops the loop. Otherwise each checked label is
            // added with a trailing comma, so "大专" and "硕士" give "大专,硕士," and then "大专,硕士".
            if (i == 0 && optionChecks.get(i)) {
                resultStr = "不限";
                break;
            }
            if (i > 0 && optionChecks.get(i)) {
                resultStr += optionTexts.get(i) + ",";
            }
        }

        // No checks at all also yields "不限"; any other result has its last comma removed.
        if (TextUtils.isEmpty(resultStr)) {
            resultStr = "不限";
        } else if (!resultStr.equals("不限")) {
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        }

        // Without a registered listener the page stays open and shows a toast. With one, the
        // result is delivered once and the listener is cleared before finishing.
        if (sureClickListener == null) {
            showToast("调用者未设置监听,操作失败,请联系管理员");
        } else {
            sureClickListener.sureClickListen(resultStr);
            sureClickListener = null;
            finish();
        }

    }

    /**
     * 全部隐藏的点击事件
     *
     * @param view
     */
    public void all_click(View view) {
        sureClickListener = null;
        finish();
    }


    public interface SureClickListener {
        /***
         * 完成点击监听,传值{@param resultStr}回去
         *
         * @param resultStr
         */
        void sureClickListen(String resultStr);
    }

}
