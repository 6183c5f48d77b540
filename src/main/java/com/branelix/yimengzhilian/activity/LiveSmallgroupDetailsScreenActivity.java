/*
 * Full-screen filter page with two toggleable options. Each tap on an option row toggles its index
 * in checkOptionIndexList, then both check icons are redrawn from that list. Confirming passes the
 * list to the static SureClickListener, clears it and finishes. The all_click and back paths clear
 * the listener and close without calling it. A spacer view is sized to the system status bar
 * height so content starts below it.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//小班详情筛选弹窗Activity
public class LiveSmallgroupDetailsScreenActivity extends Activity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate.
     */
    private Context context;
    
    private View v_statusBar;//状态栏
    private ImageView iv_option1;
    private ImageView iv_option2;
    /**
     * Holds 0 and/or 1 at most once each, in tap order, because optionClickHandle removes an index
     * that is already present instead of adding it again.
     */
    private List<Integer> checkOptionIndexList = new ArrayList<Integer>();//选中的选项的下标列表
    /**
     * The static field outlives this activity, so it is cleared when the page is left. The caller
     * sets it before the user confirms.
     */
    public static SureClickListener sureClickListener;
    
    public static void setSureClickListener(SureClickListener sureClickListener) {
        LiveSmallgroupDetailsScreenActivity.sureClickListener = sureClickListener;
    }
    
    public interface SureClickListener {//确定点击监听
        void sureClickListen(List<Integer> checkOptionIndexs);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_smallgroup_detailsscreen);
        Method.fullScreen(this);//全屏显示
        context = this;
        
        initView();
    }
    
    private void initView() {
        View ll_option1 = findViewById(R.id.ll_option1);
        View ll_option2 = findViewById(R.id.ll_option2);
        iv_option1 = findViewById(R.id.iv_option1);
        iv_option2 = findViewById(R.id.iv_option2);
        v_statusBar = findViewById(R.id.v_statusBar);
        //监听
        ll_option1.setOnClickListener(this);
        ll_option2.setOnClickListener(this);
        
        customStatusbarCreate();//创建自定义状态栏
    }
    
    
    /**
     * Same response handling as the details page, but optString returns a default instead of
     * throwing when xx is missing. A missing return_code or data still throws and is only printed.
     */
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder builder = OkHttpUtils.get().url("").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            
            }
            
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    String return_code = object.getString("return_code");
                    if (TextUtils.equals(return_code, "success")) {//接口返回正常时相应
                        JSONObject data = object.getJSONObject("data");
                        String xx = data.optString("xx");
                        
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        
    }
    
    //在屏幕中部显示自定义Toast
    public void showToast(String string) {
        // Inflating with a null parent means the toast layout's own root layout params are
        // ignored.
        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView textView = view.findViewById(R.id.toast_tv);
        textView.setText(string);
        Toast toast = new Toast(this);
        int height = UIUtils.getScreenHeight();//获取屏幕高度
        // The y offset is measured from the top edge, so the toast's top sits at mid-screen. On a
        // 1920 px tall screen the offset is 960 px.
        toast.setGravity(Gravity.TOP, 0, height / 2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
    
    @Override
    public void onClick(View v) {
        // Row ids map to option indices 0 and 1; other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_option1:
                optionClickHandle(0);
                break;
            case R.id.ll_option2:
                optionClickHandle(1);
                break;
        }
    }
    
    //选项点击处理
    private void optionClickHandle(int checkOptionIndex) {
        //如果之前已经选中了，那么点击的应该是取消选中
        boolean isHave = false;
        // Comparing Integer with int unboxes, so values are compared. remove(i) takes an int, so
        // it removes by position, not by value. For example, [1] plus a tap on option 0 gives [1,
        // 0], and a later tap on option 1 gives [0].
        for (int i = 0; i < checkOptionIndexList.size(); i++) {
            if (checkOptionIndexList.get(i) == checkOptionIndex) {
                checkOptionIndexList.remove(i);
                isHave = true;
                break;
            }
        }
        if (!isHave) {//之前没有选中，说明要添加
            checkOptionIndexList.add(checkOptionIndex);
        }
        //        刷新选中状态
        iv_option1.setImageResource(R.drawable.live_smallgroup_detailsscreen_checkno);
        iv_option2.setImageResource(R.drawable.live_smallgroup_detailsscreen_checkno);
        for (int i = 0; i < checkOptionIndexList.size(); i++) {
            if (checkOptionIndexList.get(i) == 0) {//第一个选项
                iv_option1.setImageResource(R.drawable.live_smallgroup_detailsscreen_check);
            }
            if (checkOptionIndexList.get(i) == 1) {//第2个选项
                iv_option2.setImageResource(R.drawable.live_smallgroup_detailsscreen_check);
            }
        }
    }
    
    
    public void card_click(View view) {//卡片点击不做反应
    }
    
    /**
     * Closes without reporting any choice and drops the caller's listener.
     */
    public void all_click(View view) {
        sureClickListener = null;
        finish();
    }
    
    public void sure_click(View v) {
        // With no listener registered, a toast is shown and the page stays open.
        if (sureClickListener == null) {
            showToast("调用页未设置确定监听");
            return;
        }
        // The live list is passed, not a copy.
        sureClickListener.sureClickListen(checkOptionIndexList);
        // Clearing the static field stops it from keeping the caller alive after this page closes.
        sureClickListener = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like all_click: the listener is dropped before the default back handling
        // finishes the activity.
        sureClickListener = null;
        super.onBackPressed();
    }
    
    //创建自定义状态栏
    private void customStatusbarCreate() {
        // 23 dp is the fallback when the platform dimension is missing, since getIdentifier
        // returns 0 in that case.
        int statusBarHeight = dpConversionPx(23);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast assumes v_statusBar's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_statusBar.getLayoutParams();
        linearParams.height = statusBarHeight;
        v_statusBar.setLayoutParams(linearParams);
    }
    
    //dp转化为像素值
    private int dpConversionPx(int dp) {
        //获取当前手机的像素密度（1个dp对应几个px）
        float scale = getResources().getDisplayMetrics().density;
        // The cast truncates the result. For example, 23 dp at density 2.75 gives 63.25, which
        // becomes 63 px.
        return (int) (dp * scale);//截断取整
    }
}
