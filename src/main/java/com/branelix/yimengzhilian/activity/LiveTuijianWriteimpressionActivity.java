/*
 * Lets the user write a text impression of another user, named by the "guard_user_id" intent
 * extra, and send it to the server. The input watcher only swaps the submit button's background
 * between two drawables. submit_click refuses blank input and otherwise calls writeImpressionNet,
 * which closes the screen once the server answers "success". getGuardState is a separate path that
 * first checks the guard record: a false isdue writes the impression, while a true isdue or an
 * empty list shows a dialog that can open LiveH5Activity. Every outcome is reported through
 * showToast.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTuijianWriteimpressionActivity extends Activity implements View.OnClickListener{

    /**
     * Holds the impression text; submit_click reads it trimmed for its emptiness check and
     * writeImpressionNet reads it again untrimmed for the request.
     */
    private EditText et_input;
    /**
     * This activity kept as a Context; the dialog code casts it back to Activity for
     * AlertDialog.Builder and uses it to build the LiveH5Activity intent.
     */
    private Context context;
    /**
     * Set once in initData and null if the extra is missing; sent as guard_id in getGuardState, as
     * user_id in writeImpressionNet, and passed on to LiveH5Activity.
     */
    private String guard_user_id;
    private TextView submit_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_tuijian_writeimpression);
        Method.fullScreen(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        guard_user_id = getIntent().getStringExtra("guard_user_id");
    }

    private void initView() {
        et_input = findViewById(R.id.et_input);
        submit_click = findViewById(R.id.submit_click);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit with the updated text, so the background always matches the
            // current field content.
            @Override
            public void afterTextChanged(Editable editable) {
                // Compares untrimmed text, so a field holding only spaces gets the enabled
                // background, while submit_click trims first and still refuses it.
                if(!editable.toString().equals("")){
                    submit_click.setBackgroundResource(R.drawable.live_tuijian_writeimpression_okbg_able);
                }else{
                    submit_click.setBackgroundResource(R.drawable.live_tuijian_writeimpression_okbg);
                }
            }
        });
    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils
                .get()
                .url("")
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                JSONObject data = obj.getJSONObject("data");
                                String key = data.optString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Inflates the custom toast layout and fills its toast_tv text; any message, including server
     * text, passes through here.
     */
    public void showToast(String toastStr){
        View emptyView = LayoutInflater.from(this).inflate(R.layout.toast,null);
        TextView mTextView = (TextView) emptyView.findViewById(R.id.toast_tv);
        mTextView.setText(toastStr);
        Toast toastStart = new Toast(this);
        int screenHeight = UIUtils.getScreenHeight();
        // TOP gravity with a y offset of half the screen height puts the toast's top edge at the
        // vertical middle; on a 1920 px tall screen the offset is 960 px.
        toastStart.setGravity(Gravity.TOP, 0, screenHeight / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(emptyView);
        toastStart.show();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Takes a View, the signature Android requires for a handler named in a layout's onClick
     * attribute; the same holds for all_click and submit_click.
     */
    public void card_click(View view) {

    }

    /**
     * Closes the screen without sending anything; the typed text is discarded.
     */
    public void all_click(View view) {
        finish();
    }

    public void submit_click(View view) {
        // Trimming applies only to this check, so "  nice " passes and is sent with its spaces,
        // while "   " is refused.
        String inputStr = et_input.getText().toString().trim();
        if(TextUtils.isEmpty(inputStr)){
            showToast("您填写的内容不能为空");
            return;
        }
        // Sends the impression directly, without first asking getGuardState about the guard
        // status.
        writeImpressionNet();
    }

    /**
     * GET request that asks whether the current user guards guard_user_id; the response decides
     * between writing the impression and showing the become-a-guard dialog.
     */
    private void getGuardState() {
        HashMap<String,String> params = new HashMap<>();
        params.put("guard_id",guard_user_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=user_guardcontroller&action=queryguard")
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取守护状态失败,请检查您的网络情况,填写失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveTuijianWriteimpressionA","getGuardListData.onResponse="+response);
                        try {
                            // The response is parsed twice: first as a JSONObject for the
                            // return_code check, then by Gson into the list bean.
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                LiveLiveGuardlistF1guardListBean liveGuardlistF1guardListBean = new Gson().fromJson(response, LiveLiveGuardlistF1guardListBean.class);
                                List<LiveLiveGuardlistF1guardListBean.DataBean> data = liveGuardlistF1guardListBean.getData();
                                // A null list is replaced by an empty one, so a missing "data"
                                // leads to the dialog in the else branch and not to a
                                // NullPointerException.
                                if(data==null){
                                    data = new ArrayList<LiveLiveGuardlistF1guardListBean.DataBean>();
                                }
                                if(data.size()>0){
                                    // Only the first record is consulted; any further records are
                                    // ignored.
                                    boolean isdue = data.get(0).isIsdue();
                                    // isdue false means the impression is written at once; true
                                    // falls through to the same dialog used for an empty list.
                                    if(isdue==false){
                                        writeImpressionNet();
                                    }else{
                                        // The positive button opens LiveH5Activity with pageType 0
                                        // and the same guard_user_id; the negative button only
                                        // closes the dialog.
                                        AlertDialog alertDialog = new AlertDialog.Builder((Activity) context)
                                                .setTitle("成为 ta 的守护才能写印象哦")
                                                .setMessage("成为守护,享8大专有特权")
                                                .setPositiveButton("成为守护", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(context, LiveH5Activity.class);
                                                        intent.putExtra("pageType",0);
                                                        intent.putExtra("guard_user_id",guard_user_id);
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                })
                                                .show();
                                        // getButton returns the buttons only after show() has
                                        // created the dialog, so recolouring must follow show().
                                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                        positiveButton.setTextColor(context.getResources().getColor(R.color.blue));
                                        negativeButton.setTextColor(context.getResources().getColor(R.color.blue));
                                    }
                                }else{
                                    // Same dialog as the isdue branch, shown when the server
                                    // returns no guard record.
                                    AlertDialog alertDialog = new AlertDialog.Builder((Activity) context)
                                            .setTitle("成为 ta 的守护才能写印象哦")
                                            .setMessage("成为守护,享8大专有特权")
                                            .setPositiveButton("成为守护", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(context, LiveH5Activity.class);
                                                    intent.putExtra("pageType",0);
                                                    intent.putExtra("guard_user_id",guard_user_id);
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    positiveButton.setTextColor(context.getResources().getColor(R.color.blue));
                                    negativeButton.setTextColor(context.getResources().getColor(R.color.blue));
                                }
                            }else{
                                showToast("获取守护状态异常,填写失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取守护状态异常,数据解析异常,填写失败");
                        }
                    }
                });
    }

    /**
     * Sends the target user as user_id, the logged-in user as release_user_id and the raw field
     * text as content, all as query parameters of a GET.
     */
    private void writeImpressionNet() {
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",guard_user_id);
        params.put("release_user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("content",et_input.getText().toString());
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=impressive&action=release_impressive")
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("填写印象失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveTuijianWriteimpressionA","writeImpressionNet.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only "success" closes the screen; any other code shows a toast and
                            // keeps the activity open, so the text stays for another try.
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                showToast("成功");
                                finish();
                            }else{
                                showToast("填写印象异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("填写印象异常,数据解析异常");
                        }
                    }
                });
    }
}
