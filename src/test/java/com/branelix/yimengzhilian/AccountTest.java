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
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.activity.MyUpdatePwdActivity;
import com.branelix.yimengzhilian.activity.PayActivity;
import com.branelix.yimengzhilian.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Account and settings: register with a code, change the password, log out. */
public class AccountTest extends AreaTestBase {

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
    public void registrationKeepsTheAreaAgeAndHeightPicked() throws Exception {
        String phone = "13800130002";
        EditUserInfoActivity pages = open(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("sex", "男"));
        androidx.viewpager.widget.ViewPager pager = pages.findViewById(R.id.vViewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        androidx.fragment.app.FragmentPagerAdapter pageList = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        android.view.View area = pageList.getItem(0).getView();
        area.findViewById(R.id.vArea).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.vComplete).performClick();      // the region the picker shows first
        area.findViewById(R.id.vNext).performClick();
        assertTrue(waitFor(() -> pageList.getItem(2).getView() != null));
        layOut(pageList.getItem(1).getView().findViewById(R.id.vRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        android.widget.NumberPicker height = pageList.getItem(2).getView().findViewById(R.id.vRecyclerView);
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(height, 20, true);            // the wheel turned to 170cm
        pageList.getItem(2).getView().findViewById(R.id.vNext).performClick();
        assertTrue(waitFor(() -> pageList.getItem(3).getView() != null));
        layOut(pageList.getItem(3).getView().findViewById(R.id.vRecyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = waitNext(pages);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(codeFor(phone));
        assertTrue(waitFor(() -> codeScreen.findViewById(R.id.vNickName) != null));
        ((TextView) codeScreen.findViewById(R.id.vNickName)).setText("Picker");
        codeScreen.findViewById(R.id.vNext).performClick();
        assertNotNull(waitNext(codeScreen));
        JSONObject profile = new JSONObject(backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getJSONObject("data").getString("str"));
        assertEquals(",河南省,新乡市,卫滨区,", profile.getString("area"));
        assertEquals("1950", profile.getString("age"));
        assertEquals("170cm", profile.getString("sgao"));
        assertEquals("本科", profile.getString("xueli"));
    }

    /** The latest pay-password dialog (DialogUtil.showPayDialog): types the password and confirms. */
    private static AlertDialog payWith(String password) {
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(password);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return ask;
    }

    @Test
    public void payPasswordSetWithTheCodeGuardsBalancePayment() throws Exception {
        String phone = "13800130001";
        login(phone, "123456");
        MyUpdatePwdActivity set = open(MyUpdatePwdActivity.class, intent(MyUpdatePwdActivity.class).putExtra("pageType", 1));
        assertEquals(phone, ((TextView) set.findViewById(R.id.edittext_tel)).getText().toString());
        set.findViewById(R.id.textview_send_telcode).performClick();
        assertTrue(waitFor(() -> "发送成功".equals(toast())));
        type(set, R.id.edittext_tel_code, codeFor(phone));
        type(set, R.id.edittext_new_pwd, "258013");
        type(set, R.id.edittext_confirm_new_pwd, "258013");
        set.findViewById(R.id.textview_confirm).performClick();
        assertTrue(waitFor(set::isFinishing));

        PayActivity pay = open(PayActivity.class, intent(PayActivity.class).putExtra("orderId", "13001").putExtra("money", "30.00"));
        ((android.widget.ListView) pay.findViewById(R.id.listview)).performItemClick(null, 2, 2);     // 余额支付
        pay.findViewById(R.id.sure_into).performClick();
        AlertDialog wrong = payWith("111111");
        assertTrue(waitFor(() -> "支付密码输入错误".equals(toast())));
        assertNotSame(wrong, ShadowAlertDialog.getLatestAlertDialog());
        payWith("258013");
        Intent next = waitNext(pay);
        assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("70.00", backend("index.php?controller=theapi&action=payments&user_id=91301").getJSONObject("data").getString("balance"));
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
