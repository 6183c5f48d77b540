/*
 * Shows the fingerprint payment settings form: name, ID number, payment field and code entry, with
 * delete icons and a code button. onCreate binds the views through ButterKnife, then sets the
 * title and the back action on the title bar.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class FingerPaySureActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.register_username)
    EditText registerUsername;
    @BindView(R.id.name_delete)
    ImageView nameDelete;
    @BindView(R.id.register_userId)
    EditText registerUserId;
    @BindView(R.id.ids_delete)
    ImageView idsDelete;
    @BindView(R.id.pay_edt)
    EditText payEdt;
    @BindView(R.id.pay_delete)
    ImageView payDelete;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code)
    Button getCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finger_pay_sure;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the titleBar calls, which would otherwise dereference a null field.
        ButterKnife.bind(this);
        titleBar.setTitle("指纹支付设置");
        titleBar.leftBack(this);

    }

    /**
     * Receives clicks from the three delete icons and the code button, told apart by view id. Each
     * branch only breaks, changing no view or state.
     */
    @OnClick({R.id.name_delete, R.id.ids_delete, R.id.pay_delete, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_delete:
                break;
            case R.id.ids_delete:
                break;
            case R.id.pay_delete:
                break;
            case R.id.get_code:
                break;
        }
    }
}
