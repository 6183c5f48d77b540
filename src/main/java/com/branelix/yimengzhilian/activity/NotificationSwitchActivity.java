/*
 * Shows and toggles the push notification switch, whose state is kept as a string flag in the
 * app's shared preferences. setmessageopen sets the switch's starting state from the stored flag,
 * and each tap on switchView flips both the switch and the stored flag.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class NotificationSwitchActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.switchView)
    View switchView;


    @Override
    public int getLayoutId() {
        return R.layout.notifiaction_switch_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setmessageopen();
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps land on the switchView overlay. A checked switch becomes unchecked and
                // saves "1"; an unchecked switch saves "0" and becomes checked.
                if(switchButton.isChecked()){
                    switchButton.setChecked(false);
                    MyApplication.getInstance().getBaseSharePreference().saveIsNotification("1");
                }else{
                    MyApplication.getInstance().getBaseSharePreference().saveIsNotification("0");
                    switchButton.setChecked(true);
                }
            }
        });

        titleBar.leftBack(this);
        titleBar.setTitle("推送开关");
    }

    private void setmessageopen() {

        // A stored "0" means notifications are on and checks the switch; any other value leaves it
        // unchecked. The stored value must not be null, because equals is called on it.
        if(MyApplication.getInstance().getBaseSharePreference().readIsNotification().equals("0")){
            switchButton.setChecked(true);
        }else{
            switchButton.setChecked(false);
        }
    }

}
