package com.branelix.yimengzhilian;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.component.common.activity.EmptyActivity;
import com.branelix.yimengzhilian.activity.ChangePasswordActivity;
import com.branelix.yimengzhilian.activity.LiveUpdatePwdActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.PersonCenterActivity;
import com.branelix.yimengzhilian.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Account and settings: register with a code, change the password, log out. */
public class AccountTest extends ScreenTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Sign-up's phone step (LoginActivity as EditUserInfoActivity opens it) up to the code screen it opens. */
    private static Intent askCode(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isReg", true).putExtra("sex", "男"));
        type(login, R.id.vPhone, phone);
        type(login, R.id.vPwd, "abc123");
        ((CheckBox) login.findViewById(R.id.vReadBook)).setChecked(true);
        login.findViewById(R.id.vSendCode).performClick();
        Intent codeScreen = waitNext(login);
        assertNotNull("the code screen opens", codeScreen);
        assertEquals("/login/input_code", codeScreen.getStringExtra("fragmentName"));
        return codeScreen;
    }

    @Test
    public void registerWithVerificationCode() throws Exception {
        String phone = "13900000101";
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(codeFor(phone));
        assertTrue("the nickname step opens", waitFor(() -> codeScreen.findViewById(R.id.vNickName) != null));
        ((TextView) codeScreen.findViewById(R.id.vNickName)).setText("Newcomer");
        codeScreen.findViewById(R.id.vNext).performClick();
        Intent main = waitNext(codeScreen);
        assertNotNull("registered and logged in", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Newcomer", backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getJSONObject("data").getString("true_name"));
    }

    @Test
    public void wrongVerificationCodeIsRefused() throws Exception {
        String phone = "13900000102";
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        String wrong = codeFor(phone).equals("1111") ? "2222" : "1111";
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(wrong);
        TextView notice = codeScreen.findViewById(R.id.vNotice);
        assertTrue(waitFor(() -> notice.getText().toString().contains("验证码错误")));
        assertNull(codeScreen.findViewById(R.id.vNickName));
        assertEquals("fail", backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getString("return_code"));
    }

    @Test
    public void changePassword() throws Exception {
        login("13800000003", "123456");
        ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
        type(a, R.id.change_pwd_et, "123456");
        type(a, R.id.change_pwd_et_new, "654321");
        type(a, R.id.change_pwd_et_next, "654321");
        a.findViewById(R.id.exit_button).performClick();
        Intent next = waitNext(a);
        assertNotNull("back to the login screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=13800000003&mobile_code=654321")
                .getString("return_code"));
    }

    @Test
    public void changePasswordWithWrongCurrentPasswordIsRefused() throws Exception {
        login("13800000001", "123456");
        ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
        type(a, R.id.change_pwd_et, "999999");
        type(a, R.id.change_pwd_et_new, "654321");
        type(a, R.id.change_pwd_et_next, "654321");
        a.findViewById(R.id.exit_button).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("原密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void changePasswordWithUnequalConfirmationPostsNothing() throws Exception {
        login("13800000001", "123456");
        ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
        type(a, R.id.change_pwd_et, "123456");
        type(a, R.id.change_pwd_et_new, "654321");
        type(a, R.id.change_pwd_et_next, "654322");
        a.findViewById(R.id.exit_button).performClick();
        settle();
        assertEquals("两次密码输入不统一！", toast());
        assertNull(next(a));
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=13800000001&mobile_code=123456")
                .getString("return_code"));
    }

    /** Personal settings' 修改密码 (LiveUpdatePwdActivity): 保存 is its layout's android:onClick save_click. */
    @Test
    public void changeLoginPasswordFromPersonalSettings() throws Exception {
        login("13800120001", "123456");
        PersonCenterActivity settings = open(PersonCenterActivity.class, new Intent());
        settings.findViewById(R.id.layout_update_pwd).performClick();
        Intent next = next(settings);
        assertEquals(LiveUpdatePwdActivity.class.getName(), next.getComponent().getClassName());
        LiveUpdatePwdActivity a = open(LiveUpdatePwdActivity.class, next);
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_repwd, "654322");
        a.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals("两次输入密码不一致", toast());
        type(a, R.id.et_repwd, "654321");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(() -> "成功".equals(toast())));
        assertEquals("fail", backend("index.php?controller=theapi&action=mobile_login&mobile=13800120001&mobile_code=123456")
                .getString("return_code"));
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=13800120001&mobile_code=654321")
                .getString("return_code"));
    }

    @Test
    public void logOut() throws Exception {
        login("13800000001", "123456");
        SettingActivity a = open(SettingActivity.class, new Intent());
        a.findViewById(R.id.out_login).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitNext(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readUserId());
        assertTrue(a.isFinishing());
    }
}
