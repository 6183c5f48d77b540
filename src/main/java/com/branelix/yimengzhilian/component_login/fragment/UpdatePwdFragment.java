/*
 * Forgot-password screen, reachable at /login/LOGIN_FRAGMENT_UPDATE_PWD. It inflates its layout
 * and gets phone, code and password inputs plus two text buttons bound to its fields.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.branelix.component.common.annotation.TitleBar;
import com.branelix.component.common.base.BaseFragment;
import com.branelix.yimengzhilian.R;

@TitleBar(title = "忘记密码",textColor = 0xff000000,barColor = 0xffffffff)
@Route(path = "/login/LOGIN_FRAGMENT_UPDATE_PWD")
public class UpdatePwdFragment extends BaseFragment {
    @BindView(R.id.vGetCode)
    TextView vGetCode;
    @BindView(R.id.vNext)
    TextView vNext;
    @BindView(R.id.vPhone)
    EditText vPhone;
    @BindView(R.id.vCode)
    EditText vCode;
    @BindView(R.id.vPwd)
    EditText vPwd;

    @Override
    protected int getLayoutId() {
        // This layout must define all five bound ids, since the binding requires each of them.
        return R.layout.login_fragment_forget_pwd;
    }

    @Override
    protected void start(Bundle savedInstanceState) {

    }
}
