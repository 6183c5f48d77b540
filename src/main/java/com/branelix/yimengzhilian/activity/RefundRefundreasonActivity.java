/*
 * Shows a six-option refund-reason picker as a full-screen overlay and returns the chosen reason
 * to the starting activity. initData reads the earlier reason from intent extras. initView binds
 * the six rows, the confirm button and the background, then preselects a row by text first and by
 * index second. All selection changes go through createTuiKuanYuanYinCheckItemIndexAndUi, which
 * keeps tuiKuanYuanYinCheckItemIndex and the six check icons consistent. Confirming returns only
 * the reason text with result code 1, and both exits play the push_bottom transition.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;

//退款原因--选择页面
public class RefundRefundreasonActivity extends Activity implements View.OnClickListener{
    private Context context;

    /**
     * The earlier choice from the caller, stored as strings and set to empty in initData when
     * missing, so the lookups in initView never see null.
     */
    String tuikuan_yuanyin_index = "";
    String tuikuan_yuanyin_text = "";

    /**
     * Order matters: screen row n maps to position n-1 here, both in onClick and in the icon
     * updates, so reordering entries changes which text each row returns.
     */
    private String[]  tuiKuanYuanStrs = new String[]{"7天无理由退换","缺少件","商品与描述不符","质量问题","拍错","不想要了"};
    /**
     * -1 means no reason has been picked yet; confirm blocks until a row tap sets it to a value
     * from 0 to 5.
     */
    private int tuiKuanYuanYinCheckItemIndex = -1;
    private ImageView iv_tuikuan_yuanyin1,iv_tuikuan_yuanyin2,iv_tuikuan_yuanyin3,
            iv_tuikuan_yuanyin4,iv_tuikuan_yuanyin5,iv_tuikuan_yuanyin6;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_refundreason);
        context = this;

        // initData has to run first, because the preselection in initView uses the values it
        // reads.
        initData();
        initView();
    }

    private void initData() {
        tuikuan_yuanyin_index = getIntent().getStringExtra("tuikuan_yuanyin_index");
        // A missing or empty extra becomes an empty string; an empty index later fails to parse
        // and leaves nothing preselected.
        if(TextUtils.isEmpty(tuikuan_yuanyin_index)) {
            tuikuan_yuanyin_index = "";
        }
        tuikuan_yuanyin_text = getIntent().getStringExtra("tuikuan_yuanyin_text");
        if(TextUtils.isEmpty(tuikuan_yuanyin_text)) {
            tuikuan_yuanyin_text = "";
        }
        LogUtils.e("RefundRefundreasonActivity","initData tuikuan_yuanyin_index="+tuikuan_yuanyin_index+" tuikuan_yuanyin_text="+tuikuan_yuanyin_text);
    }

    private void initView() {
        findViewById(R.id.ll_tuikuan_yuanyin_ok).setOnClickListener(this);//退款原因--确定
        findViewById(R.id.ll_tuikuan_yuanyin1).setOnClickListener(this);//退款原因--7天无理由退换
        findViewById(R.id.ll_tuikuan_yuanyin2).setOnClickListener(this);//缺少件
        findViewById(R.id.ll_tuikuan_yuanyin3).setOnClickListener(this);//商品与描述不符
        findViewById(R.id.ll_tuikuan_yuanyin4).setOnClickListener(this);//质量问题
        findViewById(R.id.ll_tuikuan_yuanyin5).setOnClickListener(this);//拍错
        findViewById(R.id.ll_tuikuan_yuanyin6).setOnClickListener(this);//不想要了

        iv_tuikuan_yuanyin1 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin1);
        iv_tuikuan_yuanyin2 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin2);
        iv_tuikuan_yuanyin3 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin3);
        iv_tuikuan_yuanyin4 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin4);
        iv_tuikuan_yuanyin5 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin5);
        iv_tuikuan_yuanyin6 = (ImageView) findViewById(R.id.iv_tuikuan_yuanyin6);

        //自由维护:优先使用text匹配，匹配不到再用index
        for (int itemIndex=0;itemIndex< tuiKuanYuanStrs.length;itemIndex++) {
            String tuiKuanYuanStr = tuiKuanYuanStrs[itemIndex];
            // An empty text matches no entry, so control falls through to the index check below.
            if(tuiKuanYuanStr.equals(tuikuan_yuanyin_text)) {
                createTuiKuanYuanYinCheckItemIndexAndUi(itemIndex);
                break;
            }
        }

        // For example, text "拍错" selects position 4 without looking at the index, and empty text
        // with index "3" selects position 3. Index "6" or "-1" lies outside 0 to 5 and is ignored,
        // while an unparsable index throws, is swallowed and leaves nothing preselected.
        if(tuiKuanYuanYinCheckItemIndex==-1) {
            try {
                int itemIndex = Integer.valueOf(tuikuan_yuanyin_index);
                if(itemIndex>=0&&itemIndex< tuiKuanYuanStrs.length) {
                    createTuiKuanYuanYinCheckItemIndexAndUi(itemIndex);
                }
            } catch (Exception e) {}
        }

        findViewById(R.id.rl_all).setOnClickListener(this);//最外层布局，覆盖全屏，点击后消失
        // The listener makes the bottom panel consume its own taps. onClick has no case for this
        // id, so taps inside the panel do nothing instead of falling through to rl_all and closing
        // the screen.
        findViewById(R.id.ll_bottomModule).setOnClickListener(this);
    }



    /**
     * Inflates the custom toast layout and shows it briefly at the top, offset by half the screen
     * height, so on a 1920-pixel-high screen it appears 960 pixels down.
     */
    public void showToast(String message) {
        //填充布局
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        //填充数据
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        //实例化toast
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //Toast显示的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        //Toast显示的时间，有两个值
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(toastRoot);
        //显示
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                finish();
                // The transition is set right after finish so that the closing animation uses the
                // push_bottom pair; the confirm path below does the same.
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case R.id.ll_tuikuan_yuanyin_ok://退款原因 确定
                Intent intent = new Intent();

                // Confirming without a selection keeps the screen open and only shows a hint.
                if(tuiKuanYuanYinCheckItemIndex==-1) {
                    showToast("请选择退款原因");

                    return;
                }
                // Only the text extra is returned, for example "商品与描述不符" for position 2, even
                // though initData also reads an index extra.
                intent.putExtra("text",""+tuiKuanYuanStrs[tuiKuanYuanYinCheckItemIndex]);
                // Result code 1, not RESULT_OK, so the caller has to check for 1.
                setResult(1,intent);
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;


            case R.id.ll_tuikuan_yuanyin1:
                createTuiKuanYuanYinCheckItemIndexAndUi(0);
                break;

            case R.id.ll_tuikuan_yuanyin2:
                createTuiKuanYuanYinCheckItemIndexAndUi(1);
                break;

            case R.id.ll_tuikuan_yuanyin3:
                createTuiKuanYuanYinCheckItemIndexAndUi(2);
                break;
            case R.id.ll_tuikuan_yuanyin4:
                createTuiKuanYuanYinCheckItemIndexAndUi(3);
                break;
            case R.id.ll_tuikuan_yuanyin5:
                createTuiKuanYuanYinCheckItemIndexAndUi(4);
                break;
            case R.id.ll_tuikuan_yuanyin6:
                createTuiKuanYuanYinCheckItemIndexAndUi(5);
                break;

        }
    }

    /**
     * Stores the index and gives the checked icon only to the row at that position, with the other
     * five getting the unchecked icon. onClick passes 0 to 5 in row order, and confirm indexes
     * tuiKuanYuanStrs with the stored value, so only those values may be passed.
     */
    private void createTuiKuanYuanYinCheckItemIndexAndUi(int itemIndex) {
        tuiKuanYuanYinCheckItemIndex = itemIndex;

        iv_tuikuan_yuanyin1.setImageResource(itemIndex==0?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_tuikuan_yuanyin2.setImageResource(itemIndex==1?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_tuikuan_yuanyin3.setImageResource(itemIndex==2?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_tuikuan_yuanyin4.setImageResource(itemIndex==3?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_tuikuan_yuanyin5.setImageResource(itemIndex==4?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_tuikuan_yuanyin6.setImageResource(itemIndex==5?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
    }

}
