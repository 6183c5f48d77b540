/*
 * Robolectric tests that drive the app's account screens as a user would: they type into fields,
 * click views, and wait for the toast, dialog or next Intent a screen produces. Most tests then
 * query the backend through the inherited backend helper and check the stored result, such as a
 * login now succeeding or a profile field's value. Sign-up tests share a fixed order: askCode
 * reaches the code screen, and for the paged profile flow pagesOf, cityPicker and
 * finishRegistration run in that order. The tests that change a password, profile or blacklist
 * each use a phone number that no other test here uses.
 */
package com.branelix.yimengzhilian;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.component.common.activity.EmptyActivity;
import com.branelix.yimengzhilian.activity.BlackListActivity;
import com.branelix.yimengzhilian.activity.ChangePasswordActivity;
import com.branelix.yimengzhilian.activity.LiveUpdatePwdActivity;
import com.branelix.yimengzhilian.activity.LoginActivity;
import com.branelix.yimengzhilian.activity.LoginActivity_g;
import com.branelix.yimengzhilian.activity.PersonCenterActivity;
import com.branelix.yimengzhilian.activity.PersonCenterActivity_g;
import com.branelix.yimengzhilian.activity.EditUserInfoActivity;
import com.branelix.yimengzhilian.activity.FriendDetailsActivity;
import com.branelix.yimengzhilian.activity.MyExclusiveKefuActivity;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.activity.MyTelQuickloginActivity;
import com.branelix.yimengzhilian.activity.MyUpdatePwdActivity;
import com.branelix.yimengzhilian.activity.MyUpdateTelActivity;
import com.branelix.yimengzhilian.activity.PayActivity;
import com.branelix.yimengzhilian.activity.PayPasswordActivity;
import com.branelix.yimengzhilian.activity.SafetyCenterActivity;
import com.branelix.yimengzhilian.activity.RegisterFirstActivity;
import com.branelix.yimengzhilian.activity.RegisterSecondActivity;
import com.branelix.yimengzhilian.activity.RegisterThirdActivity;
import com.branelix.yimengzhilian.activity.SettingActivity;
import com.branelix.yimengzhilian.bean.CareCommonBean;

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

    /**
     * Casts the found view to EditText, so the id must belong to an EditText in the given
     * activity's layout, or the cast fails.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Sign-up's phone step (LoginActivity as EditUserInfoActivity opens it) up to the code screen it opens. */
    private static Intent askCode(String phone) throws Exception {
        // The permission is granted before LoginActivity is created, so the screen already holds
        // READ_SMS when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // The isReg and sex extras put the login screen into its sign-up mode, as
        // EditUserInfoActivity opens it at the end of the profile pages.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isReg", true).putExtra("sex", "男"));
        // The password typed here is the one the later mobile_login queries send as mobile_code
        // ("abc123"), which is how those tests check that the account exists.
        type(login, R.id.vPhone, phone);
        type(login, R.id.vPwd, "abc123");
        ((CheckBox) login.findViewById(R.id.vReadBook)).setChecked(true);
        // The agreement checkbox is ticked first, because the send-code click is the step expected
        // to open the next screen.
        login.findViewById(R.id.vSendCode).performClick();
        // waitNext yields the Intent the login screen started, or null if none came; the assertion
        // below turns null into a readable failure.
        Intent codeScreen = waitNext(login);
        assertNotNull("the code screen opens", codeScreen);
        // The code screen is a generic EmptyActivity that hosts the route named in fragmentName,
        // so the route string is what identifies the step.
        assertEquals("/login/input_code", codeScreen.getStringExtra("fragmentName"));
        // The Intent is returned unopened, so each caller can start EmptyActivity with it and hold
        // the instance.
        return codeScreen;
    }

    @Test
    public void registerWithVerificationCode() throws Exception {
        // This number is used only by this test, so the mobile_login check at the end sees only
        // this registration.
        String phone = "13900000101";
        // codeFor reads the code issued for the phone, and typing it is the only input; no button
        // is pressed before the nickname field appears.
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(codeFor(phone));
        // The nickname field does not exist until the code is accepted, so the test waits for the
        // view instead of asserting at once.
        assertTrue("the nickname step opens", waitFor(() -> codeScreen.findViewById(R.id.vNickName) != null));
        ((TextView) codeScreen.findViewById(R.id.vNickName)).setText("Newcomer");
        codeScreen.findViewById(R.id.vNext).performClick();
        // The Vnext click on the nickname step both registers and logs in, so the started Intent
        // must point at MainActivity.
        Intent main = waitNext(codeScreen);
        assertNotNull("registered and logged in", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stored true_name must be the nickname typed here, which shows the nickname step
        // saved it.
        assertEquals("Newcomer", backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getJSONObject("data").getString("true_name"));
    }

    /** The registration pages EditUserInfoActivity shows a man (as the sex page opens it), once they are there. */
    private static androidx.fragment.app.FragmentPagerAdapter pagesOf(EditUserInfoActivity pages) throws Exception {
        // The adapter is set some time after the activity opens, so pagesOf waits for it before
        // casting it.
        androidx.viewpager.widget.ViewPager pager = pages.findViewById(R.id.vViewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        return (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
    }

    /** Opens the area page's region picker. */
    private static android.app.Dialog cityPicker(android.view.View area) throws Exception {
        // The picker is a dialog, so it is found as the latest dialog Robolectric recorded, not by
        // view id.
        area.findViewById(R.id.vArea).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        return ShadowDialog.getLatestDialog();
    }

    /** The values the picker's three wheels show, one after the other. */
    private static String shownRegion(android.app.Dialog city) {
        // Used as a wait condition while the wheels fill in; for example, wheels showing 河南省, 新乡市
        // and 卫滨区 give "河南省新乡市卫滨区".
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.wheelview1, R.id.wheelview2, R.id.wheelview3}) {
            android.widget.NumberPicker w = city.findViewById(id);
            // A wheel with no displayed values adds an empty string rather than failing, so the
            // loop can run before the data has loaded.
            shown.append(w.getDisplayedValues() == null ? "" : w.getDisplayedValues()[w.getValue()]);
        }
        return shown.toString();
    }

    /** Turns a wheel to a value as a finger does, so that its listener hears it. */
    private static void turn(android.widget.NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not notify its OnValueChangeListener, so the private
        // setValueInternal is called with notify set to true.
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        // setAccessible is needed because setValueInternal is not public; without it, invoke
        // throws IllegalAccessException.
        turn.setAccessible(true);
        turn.invoke(wheel, value, true);
    }

    /**
     * From the area page on: the first age, the height wheel turned to heightIndex (null leaves it as shown), the
     * third education, then the code login as nickName. Returns the profile the backend keeps.
     */
    private static JSONObject finishRegistration(EditUserInfoActivity pages, androidx.fragment.app.FragmentPagerAdapter pageList,
                                                 Integer heightIndex, String phone, String nickName) throws Exception {
        // Page 0 is the area page; the caller must have already completed the region picker, or
        // this Next click may not move on.
        pageList.getItem(0).getView().findViewById(R.id.vNext).performClick();
        // The test waits for page 2's view, because the pager builds pages near the current one
        // only after it moves past page 0.
        assertTrue(waitFor(() -> pageList.getItem(2).getView() != null));
        // layOut is called first because findViewHolderForAdapterPosition returns null for rows
        // that have not been laid out; position 0 is the first age.
        layOut(pageList.getItem(1).getView().findViewById(R.id.vRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // On the height page the view with id vRecyclerView is a NumberPicker; a null heightIndex
        // skips the turn, so the wheel keeps its initial value.
        if (heightIndex != null) turn(pageList.getItem(2).getView().findViewById(R.id.vRecyclerView), heightIndex);
        pageList.getItem(2).getView().findViewById(R.id.vNext).performClick();
        assertTrue(waitFor(() -> pageList.getItem(3).getView() != null));
        // Position 2 is the third education option; picking it on the last page ends the profile
        // pages.
        layOut(pageList.getItem(3).getView().findViewById(R.id.vRecyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = waitNext(pages);
        // The profile pages hand over to the login screen, which askCode then opens in sign-up
        // mode to finish with the code.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(codeFor(phone));
        assertTrue(waitFor(() -> codeScreen.findViewById(R.id.vNickName) != null));
        ((TextView) codeScreen.findViewById(R.id.vNickName)).setText(nickName);
        codeScreen.findViewById(R.id.vNext).performClick();
        assertNotNull(waitNext(codeScreen));
        // The xxzl object holds the profile fields the pages collected: area, age, height and
        // education.
        return backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getJSONObject("data").getJSONObject("xxzl");
    }

    @Test
    public void registrationKeepsTheAreaAgeAndHeightPicked() throws Exception {
        // The sex extra "男" is how the sex page opens these pages.
        EditUserInfoActivity pages = open(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("sex", "男"));
        androidx.fragment.app.FragmentPagerAdapter pageList = pagesOf(pages);
        android.app.Dialog city = cityPicker(pageList.getItem(0).getView());
        // The picker loads its data asynchronously, so the default region is awaited before
        // Complete is pressed.
        assertTrue(waitFor(() -> "河南省新乡市卫滨区".equals(shownRegion(city))));
        // Complete is pressed without turning any wheel, so the region stored is the one that
        // shows first.
        city.findViewById(R.id.vComplete).performClick();      // the region the picker shows first
        JSONObject profile = finishRegistration(pages, pageList, 20, "13900130001", "Picker");     // the wheel turned to 170cm
        // The area is stored with commas around each part, unlike the hyphen-joined text the page
        // shows.
        assertEquals(",河南省,新乡市,卫滨区,", profile.getString("area"));
        // The first age row stores "1950".
        assertEquals("1950", profile.getString("age"));
        // The height wheel turned to index 20 must be saved as "170cm".
        assertEquals("170cm", profile.getString("sgao"));
        assertEquals("本科", profile.getString("xueli"));
    }

    /** Turning the province wheel: the city and county returned are the ones the wheels then show. */
    @Test
    public void areaPickedAfterTurningTheProvinceIsTheOneShown() throws Exception {
        EditUserInfoActivity pages = open(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("sex", "男"));
        android.view.View area = pagesOf(pages).getItem(0).getView();
        android.app.Dialog city = cityPicker(area);
        assertTrue(waitFor(() -> "河南省新乡市卫滨区".equals(shownRegion(city))));
        // Only the province wheel is turned; the city and county wheels must follow it with no
        // further input.
        turn(city.findViewById(R.id.wheelview1), 2);            // the wheel turned to 北京市
        // The test waits for the dependent wheels to refresh before pressing Complete, so the
        // value checked is the one the user would see.
        assertTrue(waitFor(() -> "北京市北京市东城区".equals(shownRegion(city))));
        city.findViewById(R.id.vComplete).performClick();
        // The page joins the three parts with hyphens; this checks that the city and county taken
        // are the refreshed ones, not the earlier 新乡市 and 卫滨区.
        assertEquals("北京市-北京市-东城区", ((TextView) area.findViewById(R.id.vArea)).getText().toString());
    }

    @Test
    public void registrationKeepsTheHeightShownWhenTheWheelIsLeftAlone() throws Exception {
        EditUserInfoActivity pages = open(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("sex", "男"));
        androidx.fragment.app.FragmentPagerAdapter pageList = pagesOf(pages);
        cityPicker(pageList.getItem(0).getView()).findViewById(R.id.vComplete).performClick();
        // With heightIndex null the wheel is never turned, so the stored height must equal the one
        // first shown.
        JSONObject profile = finishRegistration(pages, pageList, null, "13955000001", "Height");   // 166cm as shown, wheel untouched
        assertEquals("166cm", profile.getString("sgao"));
    }

    @Test
    public void mateConditionsAreKeptBesideTheProfile() throws Exception {
        // This user must already have a saved xxzl profile, which the assertion on xueli below
        // relies on.
        login("13800230001", "123456");                                       // a seed user with a saved profile
        // The isMarry extra makes the same activity show the partner-condition pages instead of
        // the sign-up pages.
        EditUserInfoActivity pages = open(EditUserInfoActivity.class, intent(EditUserInfoActivity.class).putExtra("isMarry", true));
        androidx.viewpager.widget.ViewPager pager = pages.findViewById(R.id.vViewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        androidx.fragment.app.FragmentPagerAdapter pageList = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // The test jumps straight to the last page; it does not step through the earlier ones.
        pager.setCurrentItem(4);                                                // 月收入, the last page
        assertTrue(waitFor(() -> pageList.getItem(4).getView() != null));
        layOut(pageList.getItem(4).getView().findViewById(R.id.vRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a row on the last page saves the conditions and finishes the activity, so
        // isFinishing marks the save as done.
        assertTrue(waitFor(pages::isFinishing));
        JSONObject me = backend("index.php?controller=theapi&action=mobile_login&mobile=13800230001&mobile_code=123456").getJSONObject("data");
        // The partner conditions are stored under zozl; row 1 of the last page is "3000-5000".
        assertEquals("3000-5000", me.getJSONObject("zozl").getString("shouru"));
        // The profile's xueli must survive the save, which shows the conditions are stored beside
        // the profile and do not replace it.
        assertEquals("本科", me.getJSONObject("xxzl").getString("xueli"));
    }

    /** The latest pay-password dialog (DialogUtil.showPayDialog): types the password and confirms. */
    private static AlertDialog payWith(String password) {
        // The dialog's custom view is taken to be the EditText, so the cast fails if the dialog
        // layout changes.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(password);
        // Confirms with the positive button, as a user would; the dialog is returned so callers
        // can compare it with later dialogs.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return ask;
    }

    @Test
    public void payPasswordSetWithTheCodeGuardsBalancePayment() throws Exception {
        String phone = "13800130001";
        login(phone, "123456");
        MyUpdatePwdActivity set = open(MyUpdatePwdActivity.class, intent(MyUpdatePwdActivity.class).putExtra("pageType", 1));
        // The phone field is filled in from the logged-in account, not typed by the test.
        assertEquals(phone, ((TextView) set.findViewById(R.id.edittext_tel)).getText().toString());
        set.findViewById(R.id.textview_send_telcode).performClick();
        // A code can be read with codeFor only after the send succeeds, so the test waits for the
        // 发送成功 toast.
        assertTrue(waitFor(() -> "发送成功".equals(toast())));
        type(set, R.id.edittext_tel_code, codeFor(phone));
        type(set, R.id.edittext_new_pwd, "258013");
        type(set, R.id.edittext_confirm_new_pwd, "258013");
        set.findViewById(R.id.textview_confirm).performClick();
        // The set-password screen finishes on success; only then is the request checked and the
        // safety page opened.
        assertTrue(waitFor(set::isFinishing));
        assertSentSafely("edit_balance_password", "tpw", "mobile_code");
        SafetyCenterActivity safety = open(SafetyCenterActivity.class, intent(SafetyCenterActivity.class));
        // Once a pay password exists, the safety centre's label reads 重置支付密码.
        assertEquals("重置支付密码", ((TextView) safety.findViewById(R.id.pay_password_text)).getText().toString());

        PayActivity pay = open(PayActivity.class, intent(PayActivity.class).putExtra("orderId", "13001").putExtra("money", "30.00"));
        ((android.widget.ListView) pay.findViewById(R.id.listview)).performItemClick(null, 2, 2);     // 余额支付
        pay.findViewById(R.id.sure_into).performClick();
        AlertDialog wrong = payWith("111111");
        assertTrue(waitFor(() -> "支付密码输入错误".equals(toast())));
        // After a wrong password a new dialog must be shown, so the retry below types into that
        // dialog and not the dismissed one.
        assertNotSame(wrong, ShadowAlertDialog.getLatestAlertDialog());
        payWith("258013");
        // With the right password the order is paid and the screen opens the order list.
        Intent next = waitNext(pay);
        assertSentSafely("balance_password", "tpw");
        assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
        // After the 30.00 order is paid, the stored balance must read back as 70.00.
        assertEquals("70.00", backend("index.php?controller=theapi&action=payments&user_id=91301").getJSONObject("data").getString("balance"));
    }

    @Test
    public void bindingAfterAThirdPartyLoginLogsIn() throws Exception {
        // pageType 1 together with an oauth id puts this screen in its
        // bind-after-third-party-login mode.
        MyTelQuickloginActivity a = open(MyTelQuickloginActivity.class, intent(MyTelQuickloginActivity.class).putExtra("pageType", 1).putExtra("oauth", "wx-openid-1"));
        type(a, R.id.edittext_tel, "13800130004");
        a.findViewById(R.id.textview_gettelcode).performClick();
        assertTrue(waitFor(() -> "发送成功".equals(toast())));
        type(a, R.id.edittext_tel_code, codeFor("13800130004"));
        a.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertSentSafely("bind_exists_user");
        // The screen reports success to its caller with result code 1.
        assertEquals(1, shadowOf(a).getResultCode());
        // The oauth id passed in must now be stored on the bound account.
        assertEquals("wx-openid-1", backend("index.php?controller=theapi&action=userinfo&user_id=91304").getJSONObject("data").getString("oauth"));
    }

    @Test
    public void versionCheckAnswersFromTheStandIn() throws Exception {
        login("13800000001", "123456");
        PersonCenterActivity a = open(PersonCenterActivity.class, intent(PersonCenterActivity.class));
        a.findViewById(R.id.ll_about).performClick();
        // The about row starts a version check, whose answer shows only as the 已是最新版本 toast.
        assertTrue(waitFor(() -> "已是最新版本".equals(toast())));
    }

    @Test
    public void serviceContactsShowTheStoredPhoneAndWechat() throws Exception {
        MyExclusiveKefuActivity a = open(MyExclusiveKefuActivity.class, intent(MyExclusiveKefuActivity.class));
        // The contact lines are loaded asynchronously; screenTexts is expected to join them with a
        // bar, as in the string checked.
        assertTrue(waitFor(() -> screenTexts(a).contains("电话：4000000000|微信：ymzl_service")));
    }

    @Test
    public void threeStepRegistrationRegistersAUserWhoLogsIn() throws Exception {
        String phone = "13900130002";
        // The type extra "1" selects the registration mode of this three-step flow.
        RegisterFirstActivity first = open(RegisterFirstActivity.class, intent(RegisterFirstActivity.class).putExtra("type", "1"));
        type(first, R.id.activity_register_editText_phone, phone);
        first.findViewById(R.id.activity_register_button_getValidate).performClick();
        // A one-element array carries the code out of the lambda, since a lambda can only capture
        // locals that are effectively final.
        String[] code = new String[1];
        // codeFor may throw or return null until the code has been issued; both are read as not
        // yet, so the wait keeps polling.
        assertTrue(waitFor(() -> {                                  // the code is sent (the progress shows before the stand-in has it)
            try {
                return (code[0] = codeFor(phone)) != null;
            } catch (Exception e) {
                return false;
            }
        }));
        type(first, R.id.activity_register_editText_validate, code[0]);
        first.findViewById(R.id.next_button_register).performClick();
        RegisterSecondActivity second = open(RegisterSecondActivity.class, waitNext(first));
        // Both the code check and the code send must have been sent before the second step opens.
        assertSentSafely("checkRegisterPhoneCode");
        assertSentSafely("sendAppMobileCode");
        type(second, R.id.activity_register_editText_password, "abc123");
        second.findViewById(R.id.button_two).performClick();
        // The third step is opened from the Intent the second step started after the password was
        // entered.
        RegisterThirdActivity third = open(RegisterThirdActivity.class, next(second));
        type(third, R.id.register_username, "Three Step");
        type(third, R.id.register_userId, "11010519900307451X");
        third.findViewById(R.id.button_register).performClick();
        // The last step registers and opens MainActivity; the login query below then shows the
        // password from step two works.
        Intent main = waitNext(third);
        assertNotNull("registered", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123").getString("return_code"));
    }

    /** The 更多 sheet left open while the screen turns still reaches the screen: 加入黑名单 on the restored sheet. */
    @Test
    public void friendSheetRestoredAfterRotationStillBlacklists() throws Exception {
        login("13957000001", "123456");
        // buildActivity().setup() creates, starts and resumes the activity, and the controller
        // lets the test recreate it below.
        org.robolectric.android.controller.ActivityController<FriendDetailsActivity> c = org.robolectric.Robolectric.buildActivity(FriendDetailsActivity.class,
                intent(FriendDetailsActivity.class).putExtra("phone", "13800000002").putExtra("name", "Shop Owner").putExtra("userId", "2")).setup();
        java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains 更多; the first match is clicked.
        c.get().getWindow().getDecorView().findViewsWithText(more, "更多", android.view.View.FIND_VIEWS_WITH_TEXT);
        more.get(0).performClick();
        // Idling the main looper commits the dialog fragment transaction; without it the sheet is
        // not yet in the fragment manager when the activity is recreated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does; the sheet
        // then comes back as a restored fragment.
        c.recreate();
        // The restored sheet is found by its tag on the new activity's fragment manager, not by
        // keeping the old reference.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("FriendDialogFragment");
        // drawableText5 is the 加入黑名单 entry of the sheet, so the toast shows that the restored
        // sheet still reaches the new activity.
        sheet.getDialog().findViewById(R.id.drawableText5).performClick();
        assertTrue(waitFor(() -> "已加入黑名单".equals(toast())));
    }

    @Test
    public void blacklistedUsersShowInTheBlackListWithTheirNames() throws Exception {
        login("13800130002", "123456");
        // The user follows user 3 first, so that the favourite list has an entry whose id can
        // start the details page.
        backend("index.php?controller=conpeopleapi&action=favorite&fauser_id=3&user_id=91302");
        CareCommonBean follow = new CareCommonBean();
        // The details page is opened from a CareCommonBean holding only the favourite id, the way
        // the follow list passes it.
        follow.setId(backend("index.php?controller=conpeopleapi&action=favoritelist&user_id=91302").getJSONArray("data").getJSONObject(0).getString("id"));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putParcelable("bean", follow);
        // onClickOptions("5") is called directly with the sheet's blacklist option rather than
        // through the sheet.
        open(FriendDetailsActivity.class, intent(FriendDetailsActivity.class).putExtras(extras)).onClickOptions("5");     // 加入黑名单
        assertTrue(waitFor(() -> "已加入黑名单".equals(toast())));
        // The toast record is cleared, so the wait below cannot be satisfied by the toast from the
        // first blacklist.
        ShadowToast.reset();
        open(FriendDetailsActivity.class, intent(FriendDetailsActivity.class).putExtra("phone", "13800000002")   // as the friend search opens it
                .putExtra("name", "Shop Owner").putExtra("userId", "2")).findViewById(R.id.black_handle).performClick();   // 加入黑名单
        assertTrue(waitFor(() -> "已加入黑名单".equals(toast())));
        BlackListActivity list = open(BlackListActivity.class, intent(BlackListActivity.class));
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.RecyclerView);
        // Rows load asynchronously, so the test waits until more than one row exists, one for each
        // user blacklisted here.
        assertTrue(waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 1));
        String both = shown(rows, 0) + shown(rows, 1);
        // The two rows are joined, so the check does not depend on their order; the joined text is
        // also the failure message.
        assertTrue(both, both.contains("Friend|13800000003|") && both.contains("Shop Owner|13800000002|"));
    }

    @Test
    public void payPasswordTakesSixDigitsAndRefusesAMismatch() throws Exception {
        login("13800130003", "123456");
        // A code is requested for the number first, so that codeFor has one to pass to the screen
        // in the code extra.
        backend("index.php?controller=simple&action=_sendMobileCode&mobile=13800130003");
        PayPasswordActivity a = open(PayPasswordActivity.class, intent(PayPasswordActivity.class).putExtra("phone", "13800130003").putExtra("code", codeFor("13800130003")));
        type(a, R.id.icv, "258369");
        type(a, R.id.newIcv, "258360");
        a.findViewById(R.id.sure_setting).performClick();
        // The mismatch check runs on the click itself, so the toast can be read at once without
        // waiting.
        assertEquals(a.getString(R.string.password_no_pair), toast());
        type(a, R.id.icv, "258369");
        type(a, R.id.newIcv, "258369");
        a.findViewById(R.id.sure_setting).performClick();
        assertTrue(waitFor(a::isFinishing));
        // The balance_password query with the new six digits must succeed, showing the second,
        // matching attempt was saved.
        assertEquals("success", backend("index.php?controller=theapi&action=balance_password&user_id=91303&tpw=258369").getString("return_code"));
    }

    @Test
    public void wrongVerificationCodeIsRefused() throws Exception {
        String phone = "13900000102";
        EmptyActivity codeScreen = open(EmptyActivity.class, askCode(phone));
        // The wrong code always differs from the real one: if codeFor gives "1111" it types
        // "2222", otherwise "1111".
        String wrong = codeFor(phone).equals("1111") ? "2222" : "1111";
        ((EditText) codeScreen.findViewById(R.id.vCodeView)).setText(wrong);
        TextView notice = codeScreen.findViewById(R.id.vNotice);
        assertTrue(waitFor(() -> notice.getText().toString().contains("验证码错误")));
        // The nickname step never appears after a wrong code.
        assertNull(codeScreen.findViewById(R.id.vNickName));
        // The account was never created, so logging in with the password given in askCode must
        // fail.
        assertEquals("fail", backend("index.php?controller=theapi&action=mobile_login&mobile=" + phone + "&mobile_code=abc123")
                .getString("return_code"));
    }

    @Test
    public void changePassword() throws Exception {
        login("13800000003", "123456");
        // An empty Intent is enough here; the screen reads nothing from it.
        ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
        type(a, R.id.change_pwd_et, "123456");
        type(a, R.id.change_pwd_et_new, "654321");
        type(a, R.id.change_pwd_et_next, "654321");
        // Despite its id, exit_button is the change-password confirm button on this screen.
        a.findViewById(R.id.exit_button).performClick();
        Intent next = waitNext(a);
        assertNotNull("back to the login screen", next);
        // The check names the password_edit action and its two password fields.
        assertSentSafely("password_edit", "oldLoginPwd", "newLoginPwd");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login must now succeed with the new password.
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
        // A wrong current password shows the 原密码错误 alert and no toast.
        assertEquals("原密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(a));
        // The screen stays open and starts nothing, so the user can retry.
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
        // settle lets pending work run before the toast is read, since this check is not wrapped
        // in waitFor.
        settle();
        assertEquals("两次密码输入不统一！", toast());
        assertNull(next(a));
        // The old password still logs in, so the mismatch blocked the request before it was
        // posted.
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=13800000001&mobile_code=123456")
                .getString("return_code"));
    }

    /** Personal settings' 修改密码 (LiveUpdatePwdActivity): 保存 is its layout's android:onClick save_click. */
    @Test
    public void changeLoginPasswordFromPersonalSettings() throws Exception {
        login("13800120001", "123456");
        PersonCenterActivity settings = open(PersonCenterActivity.class, new Intent());
        // The 修改密码 row opens LiveUpdatePwdActivity, checked below before it is started.
        settings.findViewById(R.id.layout_update_pwd).performClick();
        Intent next = next(settings);
        assertEquals(LiveUpdatePwdActivity.class.getName(), next.getComponent().getClassName());
        LiveUpdatePwdActivity a = open(LiveUpdatePwdActivity.class, next);
        type(a, R.id.et_pwd, "654321");
        type(a, R.id.et_repwd, "654322");
        a.findViewById(R.id.tv_save).performClick();
        settle();
        // The mismatch is caught on the screen with its own message, which differs from
        // ChangePasswordActivity's wording.
        assertEquals("两次输入密码不一致", toast());
        type(a, R.id.et_repwd, "654321");
        a.findViewById(R.id.tv_save).performClick();
        // The save goes to the backend, so the 成功 toast is awaited rather than read at once.
        assertTrue(waitFor(() -> "成功".equals(toast())));
        assertSentSafely("user_pwd");
        // The old password must now be refused and the new one accepted.
        assertEquals("fail", backend("index.php?controller=theapi&action=mobile_login&mobile=13800120001&mobile_code=123456")
                .getString("return_code"));
        assertEquals("success", backend("index.php?controller=theapi&action=mobile_login&mobile=13800120001&mobile_code=654321")
                .getString("return_code"));
    }

    @Test
    public void shopOwnerSettingsNumberRowOpensChangeNumber() throws Exception {
        login("13800000002", "123456");
        PersonCenterActivity_g settings = open(PersonCenterActivity_g.class, intent(PersonCenterActivity_g.class));
        // On the shop owner's settings page, the number row opens MyUpdateTelActivity.
        settings.findViewById(R.id.activity_personal_info_linearLayout_number).performClick();
        Intent next = next(settings);
        assertNotNull("the change-number page opens", next);
        assertEquals(MyUpdateTelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginWithoutRememberPasswordKeepsOnlyTheUsername() throws Exception {
        // The phone-state permission is granted before the screen is created, so it already holds
        // it when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity_g a = open(LoginActivity_g.class, intent(LoginActivity_g.class));
        // 记住密码 is switched off by clicking its row, not a checkbox.
        a.findViewById(R.id.linear_jizhu_pwd).performClick();      // 记住密码 off
        type(a, R.id.activity_login_editText_username, "13800000001");
        type(a, R.id.activity_login_editText_password, "123456");
        a.findViewById(R.id.activity_login_button_login).performClick();
        Intent main = waitNext(a);
        assertNotNull("logged in", main);
        assertEquals(MainActivity_g.class.getName(), main.getComponent().getClassName());
        assertEquals("13800000001", MyApplication.getInstance().getBaseSharePreference().readUsername());
        // With 记住密码 off, the saved password is an empty string while the username is still kept.
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readPassword());
    }

    @Test
    public void logOut() throws Exception {
        login("13800000001", "123456");
        SettingActivity a = open(SettingActivity.class, new Intent());
        a.findViewById(R.id.out_login).performClick();
        // Logging out first asks for confirmation in an alert dialog, whose positive button is
        // pressed next.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitNext(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears the stored user id to an empty string and opens the login screen.
        assertEquals("", MyApplication.getInstance().getBaseSharePreference().readUserId());
        assertTrue(a.isFinishing());
    }
}
