/*
 * A bottom-sheet DialogFragment that confirms a payment by showing a title, an amount and a type
 * (each with a default), a countdown, and a list of three payment options. setData and setCallback
 * should run before the dialog is shown, since onCreateDialog reads the texts and the confirm
 * click calls dataCallback. Clicking a row stores that option's code in payType. Confirm passes
 * payType to the callback and is refused while no option is chosen. The countdown timer is
 * cancelled in onDismiss.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.PayListAdapter;
import com.branelix.yimengzhilian.bean.BankListBean;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.AppManager;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MyDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * The dialog built in onCreateDialog; onClick closes it directly.
     */
    private Dialog mDialog;

    private DialogFragmentDataCallback dataCallback;
    private String type;

    public void setCallback(DialogFragmentDataCallback callback) {
        this.dataCallback = callback;
    }

    private ImageView popClose;
    private TextView popTitle, popMoney, popType, popSure,popTime;

    /**
     * payType holds the code of the clicked payment row and stays empty until a row is clicked.
     */
    private String title, money, payType;

    public void setData(String title, String money, String type) {
        this.title = title;
        this.money = money;
        this.type = type;
    }

    private NoScrollListView lv;
    private PayListAdapter adapter;
    private List<BankListBean> list;
    /**
     * Countdown length: 30 × 60 × 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    private long time = 30 * 60 * 1000;
    private CountDownTimer timer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.popwindow_my_layout);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.AnimBottom;
        window.setAttributes(lp);

        popClose = mDialog.findViewById(R.id.pop_close);
        popTitle = mDialog.findViewById(R.id.pop_title);
        popMoney = mDialog.findViewById(R.id.pop_money);
        popType = mDialog.findViewById(R.id.pop_type);
        popSure = mDialog.findViewById(R.id.pop_sure);
        popTime = mDialog.findViewById(R.id.pop_time);
        lv = mDialog.findViewById(R.id.listView);

        // Empty or null inputs fall back to default texts, e.g. an empty amount shows ¥ 0.00.
        popTitle.setText(TextUtils.isEmpty(title) ? "确认订单" : title);
        popMoney.setText(TextUtils.isEmpty(money) ? "¥ 0.00" : "¥ " + money);
        popType.setText(TextUtils.isEmpty(type) ? "充值" : type);

        popClose.setOnClickListener(this);
        popSure.setOnClickListener(this);
        adapter = new PayListAdapter();
        lv.setAdapter(adapter);
        list = new ArrayList<>();
        list.clear();
        // The timer is created only once per fragment instance, so a rebuilt dialog reuses it, and
        // start restarts it.
        if (timer == null) {
            // Ticks every 1000 ms. Each tick turns the remaining milliseconds into whole seconds,
            // e.g. 1,799,000 becomes 1799, and formats them with DateMethod.getSecondTime.
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time -= 1000;
                    popTime.setText(DateMethod.getSecondTime((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {

                }
            };
        }
        timer.start();

        // The three options carry codes "0", "1" and "2" in the card-number field, and the code of
        // the clicked row becomes payType.
        BankListBean my = new BankListBean();
        my.setBankCardName("余额充值");
        my.setBankCardNo("0");
        BankListBean alipay = new BankListBean();
        alipay.setBankCardName("支付宝");
        alipay.setBankCardNo("1");
        BankListBean wx = new BankListBean();
        wx.setBankCardName("微信");
        wx.setBankCardNo("2");
        list.add(my);
        list.add(alipay);
        list.add(wx);
        adapter.setList(list);
        // Single choice: every row is cleared, the clicked row is marked, and the list is handed
        // back to the adapter to redraw.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (BankListBean bankListBean : list) {
                    bankListBean.setSelect(false);
                }
                payType = list.get(position).getBankCardNo();
                list.get(position).setSelect(true);
                adapter.setList(list);
            }
        });

        return mDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_close:
                mDialog.dismiss();
                break;
            case R.id.pop_sure:
                if (TextUtils.isEmpty(payType)) {
                    AppManager.showToast("请选择支付方式!", getActivity());
                    return;
                }
                // Reached only with a non-empty payType, so the callback receives one of the row
                // codes.
                dataCallback.onClickOptions(payType);
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Stops the countdown so it no longer ticks against the closed dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
