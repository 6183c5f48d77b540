/*
 * Shows the details of a single dress-up entry handed over through the "databean" Intent extra, as
 * started by LiveLiveDressupActivity. onCreate sets the layout and calls initView, which reads the
 * entry and fills in its title, validity days and coin price. initView then shows the ximg image
 * through Glide, or a placeholder when there is none. The screen makes no request of its own, and
 * close_click and all_click both finish it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveDressupListBean;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//直播相关
public class LiveLiveDressupExchangeActivity extends Activity implements View.OnClickListener {
    private Context context;
    /**
     * The entry being shown, filled once from the Intent in initView.
     */
    private LiveLiveDressupListBean.DataBean.DressQpBean databean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_dressupexchange);
        context = this;
        initView();
    }

    private void initView() {
        // No null check follows, so this activity must be started with the "databean" extra set.
        databean = (LiveLiveDressupListBean.DataBean.DressQpBean) getIntent().getSerializableExtra("databean");

        TextView tv = (TextView) findViewById(R.id.tv);
        TextView tv_day = (TextView) findViewById(R.id.tv_day);
        TextView tv_money = (TextView) findViewById(R.id.tv_money);
        ImageView iv = (ImageView) findViewById(R.id.iv);

        String title = databean.getTitle();
        String img = databean.getXimg();
        String day = databean.getDays();
        String money = databean.getMoney();

        // Empty or null fields become empty strings, so the labels below still render.
        if (TextUtils.isEmpty(title)){
            title = "";
        }
        if (TextUtils.isEmpty(day)){
            day = "";
        }
        if (TextUtils.isEmpty(money)){
            money = "";
        }

        tv.setText(title);
        // Days and money are wrapped in fixed text; a days value of "30" shows as "有效期 30 天", and
        // a money value of "100" shows as "100 金币".
        tv_day.setText("有效期 "+day+" 天");
        tv_money.setText(money+" 金币");

        // Without an image URL the placeholder is set directly and Glide is never called.
        if (TextUtils.isEmpty(img)){
            iv.setImageResource(R.drawable.image_placeholder);
        }else {
            //加载图片方法
            Glide.with(context).load(img)
                    //占位图,然后在加载中展示的图片
                    //加载错误的图片
                    .apply(new RequestOptions().override(200,200).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder))
                    .into(iv);
        }

    }

    private void getNetRequsetTemplateMethod(){

        Map<String, String> params = new LinkedHashMap<String, String>();

        OkHttpUtils.get().url("")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject object = new JSONObject(response);
                            String return_code = object.getString("return_code");

                            if (TextUtils.equals(return_code,"success")){
                                JSONObject object_data = object.getJSONObject("data");
                                String XX = object_data.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void showToast(String content) {
        LayoutInflater inflater1 = LayoutInflater.from(LiveLiveDressupExchangeActivity.this);
        View view = inflater1.inflate(R.layout.toast, null);
        //获取布局中的文本
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(content);
        //创建toast对象
        Toast toastStart = new Toast(LiveLiveDressupExchangeActivity.this);
        int hff = UIUtils.getScreenHeight();
        // The toast sits at the top with a y offset of half the screen height, for example 800
        // pixels on a 1600-pixel screen.
        toastStart.setGravity(Gravity.TOP, 0, hff / 2);//设置位置及X轴Y轴的偏移
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(view);
        //显示toast
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {

    }

    public void all_click(View view) {
        // Finishes the activity and returns to the screen that started it.
        finish();
    }

    public void close_click(View v) {
        // Finishes the activity, just as all_click does.
        finish();
    }
}
