/*
 * Drives the money screens against the test backend. The flows are binding and adding bank cards,
 * the wallet balance and the withdraw flow, withdraw records and cancelling them, paying a
 * collect-money code after scanning it, transfers with the pay password, the member centre and a
 * custom recharge amount. Tests log in as seed accounts, fill forms through type, and answer
 * confirm dialogs through ShadowDialog. They then read the outcome in a list screen or straight
 * from backend. The helpers chain screens as the app does: collectCode saves the payee's code
 * picture, scanned feeds it to ScanActivity and opens the MoneyPayActivity it starts, scanAndPay
 * pays it with the pay password, and transfer walks MyZhuanzengActivity through
 * PayPwdInputActivity.
 */
package com.branelix.yimengzhilian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activityv2.BankListActivity;
import com.branelix.yimengzhilian.activityv2.BindCardActivity;
import com.branelix.yimengzhilian.activityv2.TXActivity;
import com.branelix.yimengzhilian.activity.DepositListActivity;
import com.branelix.yimengzhilian.activity.DepositMoneyActivity;
import com.branelix.yimengzhilian.activity.MoneyPayActivity;
import com.branelix.yimengzhilian.activity.AddOtherActivity;
import com.branelix.yimengzhilian.activity.ObtainMoneyActivity;
import com.branelix.yimengzhilian.activity.ScanActivity;
import com.branelix.yimengzhilian.activity.TransferSureActivity;
import com.branelix.yimengzhilian.activity.IncomeActivity;
import com.branelix.yimengzhilian.activity.AddBankActivity2;
import com.branelix.yimengzhilian.activity.MyMemberCenterActivity;
import com.branelix.yimengzhilian.activity.MyMembercenterPayActivity;
import com.branelix.yimengzhilian.activity.MyBalancebillActivity;
import com.branelix.yimengzhilian.activity.MyZhuanzengActivity;
import com.branelix.yimengzhilian.activity.PayPwdInputActivity;
import com.branelix.yimengzhilian.activity.PayPasswordActivity;
import com.branelix.yimengzhilian.activity.RechargeCustomMoneyActivity;
import com.branelix.yimengzhilian.activity.SafetyCenterActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Finance: bank cards, wallet, withdraw, deposits, transfer. */
public class FinanceTest extends AreaTestBase {

    /**
     * Sets the text of the EditText with this id on the given activity; a view of another type
     * fails the cast.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Resolves a string resource, so the expected toasts follow the app's own text.
     */
    private static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The card number goes into edit_bank and the bank text into edit_phone; the card list later
     * shows them in that order.
     */
    private static BindCardActivity cardForm(String name, String number, String bank) {
        BindCardActivity a = open(BindCardActivity.class, intent(BindCardActivity.class));
        type(a, R.id.edit_name, name);
        type(a, R.id.edit_bank, number);
        type(a, R.id.edit_phone, bank);
        a.findViewById(R.id.vBindCard).performClick();
        return a;
    }

    @Test
    public void bindACardThenTheCardListShowsIt() throws Exception {
        login("13800000001", "123456");
        BindCardActivity a = cardForm("Test User", "6222 0212 3456 7890 102", "ICBC Garden Road");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog names the card type derived from the number before anything is
        // submitted.
        assertEquals("工商银行·借记卡", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals("提交成功", toast());
        BankListActivity list = open(BankListActivity.class, intent(BankListActivity.class));
        RecyclerView rows = list.findViewById(R.id.vRecyclerView);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
        // The list shows the number with its spaces removed, followed by the bank and then the
        // holder.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("6222021234567890102|ICBC Garden Road|Test User"));
    }

    @Test
    public void cardNumbersFailingTheRuleAreRefused() throws Exception {
        login("13800000001", "123456");
        cardForm("Test User", "6222 0212 3456 7890 103", "ICBC");     // a wrong check digit
        assertEquals(string(R.string.bank_error), toast());
        // A refused number shows the bank_error toast and opens no confirm dialog; the 16-digit
        // number below does get the dialog, so a 16-digit length is accepted.
        assertNull(ShadowDialog.getLatestDialog());
        cardForm("Test User", "6222 0212 3456 7894", "ICBC");         // right check digit and 16 digits: asked to confirm
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawOpensTheCards() throws Exception {
        login("13800000003", "123456");
        TXActivity a = open(TXActivity.class, intent(TXActivity.class));
        TextView balance = a.findViewById(R.id.vPrice1);
        // This account's balance is zero, shown as "0.00元"; withdraw passes it on as the money
        // extra, with type "1", to the card list.
        assertTrue(waitFor(() -> "0.00元".equals(balance.getText().toString())));
        a.findViewById(R.id.vTX).performClick();
        Intent cards = next(a);
        assertEquals(BankListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("0.00", cards.getStringExtra("money"));
        assertEquals("1", cards.getStringExtra("type"));
    }

    @Test
    public void withdrawRecordsListTheUsersWithdrawals() throws Exception {
        login("13800000001", "123456");
        DepositListActivity a = open(DepositListActivity.class, intent(DepositListActivity.class));
        RecyclerView rows = a.findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The seeded withdrawal of 150.00 is listed with its bank, time, number and unprocessed
        // state.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("ICBC Garden Road|提现时间:  2026-01-05 10:00|6222021234567890102|未处理|150.00"));
    }

    /** The withdraw form as the card list opens it for a tapped card. */
    private static DepositMoneyActivity withdraw(String amount) {
        // The extras mirror what the card list passes for a tapped card, so the form starts filled
        // except for the amount.
        DepositMoneyActivity a = open(DepositMoneyActivity.class, intent(DepositMoneyActivity.class).putExtra("money", "0.00")
                .putExtra("type", "1").putExtra("bankcardnumber", "6222021234567890102").putExtra("openingbank", "ICBC").putExtra("name", "Test User"));
        type(a, R.id.edit_money, amount);
        a.findViewById(R.id.submit_appeal).performClick();
        return a;
    }

    @Test
    public void withdrawToACardIsRecordedAndListed() throws Exception {
        login("13800170001", "123456");
        DepositMoneyActivity a = withdraw("150");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("工商银行·借记卡", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(String.valueOf(toast()), waitFor(a::isFinishing));
        assertEquals("提交成功", toast());
        assertSentSafely("withdraw_act");
        DepositListActivity list = open(DepositListActivity.class, intent(DepositListActivity.class));
        RecyclerView rows = list.findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The new row's time varies, so the row is matched by pattern; the balance bill must also
        // hold a line for the same withdrawal with -150.00.
        assertTrue(shown(rows, 0), shown(rows, 0).matches("ICBC\\|提现时间: .*\\|6222021234567890102\\|未处理\\|150.00\\|"));
        RecyclerView bill = open(MyBalancebillActivity.class, intent(MyBalancebillActivity.class)).findViewById(R.id.rv);   // Mine > 账单
        assertTrue(waitFor(() -> bill.getAdapter().getItemCount() > 0));
        assertTrue(java.util.stream.IntStream.range(0, bill.getAdapter().getItemCount())
                .anyMatch(i -> shown(bill, i).startsWith("提现到 6222021234567890102|-150.00|")));
    }

    @Test
    public void withdrawFromMineStartsEmptyRefusesNoNameAndSendsAFilledOne() throws Exception {
        login("13800170001", "123456");
        DepositMoneyActivity a = open(DepositMoneyActivity.class, intent(DepositMoneyActivity.class).putExtra("money", "0.00"));   // as MyFragment opens it
        // Opened with only money, the name, bank and number fields all start empty.
        assertEquals("||", ((TextView) a.findViewById(R.id.edit_name)).getText() + "|" + ((TextView) a.findViewById(R.id.edit_phone)).getText() + "|" + ((TextView) a.findViewById(R.id.edit_bank)).getText());
        type(a, R.id.edit_bank, "6222 0212 3456 7890 102");
        type(a, R.id.edit_phone, "ICBC");
        type(a, R.id.edit_money, "150");
        a.findViewById(R.id.submit_appeal).performClick();
        // Without a real name, submit is refused with a toast before any dialog; once the name is
        // filled, the same submit reaches the confirm dialog.
        assertEquals("请填写真实姓名", toast());
        type(a, R.id.edit_name, "Test User");
        a.findViewById(R.id.submit_appeal).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(String.valueOf(toast()), waitFor(() -> "提交成功".equals(toast())));
    }

    @Test
    public void withdrawUnderAHundredIsRefused() throws Exception {
        login("13800000001", "123456");
        DepositMoneyActivity a = withdraw("99");
        // 99 is refused with a toast and no confirm dialog, while the 150 used in other tests gets
        // one.
        assertEquals("提现金额最低为100元", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCancelledWithdrawStaysListedAsCancelled() throws Exception {
        login("13800000003", "123456");
        DepositListActivity a = open(DepositListActivity.class, intent(DepositListActivity.class));
        RecyclerView rows = a.findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // A long press on the first row asks to cancel it; after confirming and settling, a
        // freshly opened list must still show the row, marked cancelled with its 80.00.
        layOut(rows).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        RecyclerView again = open(DepositListActivity.class, intent(DepositListActivity.class)).findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> again.getAdapter().getItemCount() > 0));
        assertTrue(shown(again, 0), shown(again, 0).contains("已取消|80.00"));
    }

    /** The logged-in payee's collect-money code as ObtainMoneyActivity shows it (an amount set, when given), saved as a picture. */
    private static String collectCode(String amount) throws Exception {
        ObtainMoneyActivity a = open(ObtainMoneyActivity.class, intent(ObtainMoneyActivity.class));
        if (amount != null) a.onActivityResult(0, -1, new Intent().putExtra("money", amount));   // the amount screen's answer
        // The code image is taken from harvest_qrcode's BitmapDrawable and written as a PNG, so
        // the scanner can read it from a path.
        java.io.File picture = java.io.File.createTempFile("collect", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            ((BitmapDrawable) ((ImageView) a.findViewById(R.id.harvest_qrcode)).getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture.getPath();
    }

    /** Scans a code picture (ScanActivity as the "fragment" caller opens it); the screen it sends to, with 20 typed where no amount is set. */
    private static MoneyPayActivity scanned(String picture) throws Exception {
        ScanActivity scan = open(ScanActivity.class, intent(ScanActivity.class).putExtra("type", "fragment"));
        // ScanActivity's onActivityResult is called by reflection with request 0, result 23 and
        // the picture path under "uri", as for a picked picture.
        ReflectionHelpers.callInstanceMethod(scan, "onActivityResult", ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 23), ClassParameter.from(Intent.class, new Intent().putExtra("uri", picture)));
        Intent sent = next(scan);
        assertEquals(MoneyPayActivity.class.getName(), sent.getComponent().getClassName());
        MoneyPayActivity a = open(MoneyPayActivity.class, sent);
        TextView payee = a.findViewById(R.id.money_account);
        // The payee's name arrives asynchronously; every code in these tests belongs to the Shop
        // Owner account.
        assertTrue(waitFor(() -> "Shop Owner".equals(payee.getText().toString())));
        // A code with a fixed amount leaves money_edit disabled; only an open code gets 20 typed
        // in.
        if (a.findViewById(R.id.money_edit).isEnabled()) type(a, R.id.money_edit, "20");
        return a;
    }

    /** Pays a scanned code on MoneyPayActivity with the pay password. */
    private static MoneyPayActivity scanAndPay(String picture) throws Exception {
        MoneyPayActivity a = scanned(picture);
        a.findViewById(R.id.next_step).performClick();
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(pay).getView()).setText("123456");
        org.robolectric.shadows.ShadowToast.reset();                          // a former payment's answer is not this one's
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The payment is expected to stay unpaid, with "unpaid" in the toast, and the screen must
        // not finish.
        assertTrue(waitFor(() -> String.valueOf(toast()).contains("unpaid")));
        assertFalse(a.isFinishing());
        return a;
    }

    @Test
    public void aUserWithAnIdPaysACollectCodeWithAndWithoutAnAmountLeftUnpaid() throws Exception {
        login("13800000002", "123456");
        // The payee makes two codes: one with no amount and one with 20 fixed.
        String open = collectCode(null), fixed = collectCode("20");
        login("13800210001", "123456");
        // The payer first adds an identity document through AddOtherActivity, which must finish.
        AddOtherActivity id = open(AddOtherActivity.class, intent(AddOtherActivity.class));
        type(id, R.id.name_id, "Passport");
        type(id, R.id.card_edittext, "E12345678");
        id.findViewById(R.id.sure_add_button).performClick();
        assertTrue(String.valueOf(toast()), waitFor(id::isFinishing));
        MoneyPayActivity first = scanned(open);
        first.findViewById(R.id.next_step).performClick();                  // no pay password yet: MoneyPay offers to set one
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The password screen takes the same six digits twice; afterwards the safety centre shows
        // the reset label, so the password counts as set.
        PayPasswordActivity set = open(PayPasswordActivity.class, next(first));
        type(set, R.id.icv, "123456");
        type(set, R.id.newIcv, "123456");
        set.findViewById(R.id.sure_setting).performClick();
        assertTrue(waitFor(set::isFinishing));
        SafetyCenterActivity safety = open(SafetyCenterActivity.class, intent(SafetyCenterActivity.class));
        assertEquals("重置支付密码", ((TextView) safety.findViewById(R.id.pay_password_text)).getText().toString());
        scanAndPay(open);
        // The fixed code's amount field must show the 20 it carries.
        assertEquals("20", ((TextView) scanAndPay(fixed).findViewById(R.id.money_edit)).getText().toString());
    }

    @Test
    public void transferIsLeftUnpaidAndTheScreenStays() throws Exception {
        login("13800000001", "123456");
        TransferSureActivity a = open(TransferSureActivity.class, intent(TransferSureActivity.class)
                .putExtra("userId", "2").putExtra("name", "Shop Owner").putExtra("headPic", "head_2.png"));
        assertEquals("Shop Owner", ((TextView) a.findViewById(R.id.shop_name)).getText().toString());
        a.findViewById(R.id.next_step).performClick();
        // With no amount the next step only shows a toast; with 20 typed the transfer is left
        // unpaid and the screen stays open.
        assertEquals("请填写金额", toast());
        type(a, R.id.money_edit, "20");
        a.findViewById(R.id.next_step).performClick();
        assertTrue(waitFor(() -> String.valueOf(toast()).contains("unpaid")));
        assertFalse(a.isFinishing());
    }

    private static String balanceOf(String userId) throws Exception {
        // Reads a user's balance straight from the backend's userinfo, bypassing the screens.
        return backend("index.php?controller=theapi&action=userinfo&user_id=" + userId).getJSONObject("data").getString("balance");
    }

    /** The transfer form (MyFragment's textview_zhuanzeng), through the pay password screen. */
    private static void transfer(MyZhuanzengActivity a, String to, String amount) throws Exception {
        type(a, R.id.edittext_userId, to);
        type(a, R.id.edittext_money, amount);
        a.findViewById(R.id.textview_submit).performClick();
        // The intent that opens the pay password screen is kept, so that screen's result can be
        // routed back to the form later.
        Intent asked = next(a);
        PayPwdInputActivity pwd = open(PayPwdInputActivity.class, asked);
        for (int id : new int[]{R.id.textview_number1, R.id.textview_number2, R.id.textview_number3,
                R.id.textview_number4, R.id.textview_number5, R.id.textview_number6}) {
            pwd.findViewById(id).performClick();
            // Each digit tap is followed by idling the main looper so its posted work runs before
            // the next tap; after the sixth digit the screen must finish.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(waitFor(pwd::isFinishing));
        assertSentSafely("balance_password", "tpw");
        // Hands the password screen's result code back to the form with no data, as a return from
        // that screen would.
        shadowOf(a).receiveResult(asked, shadowOf(pwd).getResultCode(), null);
    }

    @Test
    public void transferMovesBalanceAndIsInTheWalletDetail() throws Exception {
        login("13800170001", "123456");
        MyApplication.getInstance().getBaseSharePreference().saveIsSetPassword(true);   // the seed user has a pay password
        // The receiver's balance is read before and after the transfer; the sender's balance is
        // passed in as the balance extra.
        double before = Double.parseDouble(balanceOf("91702"));
        MyZhuanzengActivity a = open(MyZhuanzengActivity.class, intent(MyZhuanzengActivity.class).putExtra("balance", balanceOf("91701")));
        transfer(a, "91702", "12.5");
        assertTrue(String.valueOf(toast()), waitFor(() -> "转赠成功".equals(toast())));
        assertSentSafely("member_point");
        assertEquals(before + 12.5, Double.parseDouble(balanceOf("91702")), 0.001);
        MyZhuanzengActivity more = open(MyZhuanzengActivity.class, intent(MyZhuanzengActivity.class));
        // 100000 exceeds the sender's balance, so it must be refused, leaving the receiver at
        // before + 12.5; the doubles are compared within 0.001.
        transfer(more, "91702", "100000");
        assertTrue(String.valueOf(toast()), waitFor(() -> "余额不足".equals(toast())));
        assertEquals(before + 12.5, Double.parseDouble(balanceOf("91702")), 0.001);
        // The income log must list the transfer to 91702 with the amount -12.50.
        IncomeActivity log = open(IncomeActivity.class, intent(IncomeActivity.class));
        RecyclerView rows = log.findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        assertTrue(java.util.stream.IntStream.range(0, rows.getAdapter().getItemCount())      // the withdraw test may log too
                .anyMatch(i -> shown(rows, i).matches("余额转账\\|创建时间: .*\\|转赠给 91702\\|-12.50\\|")));
    }

    @Test
    public void memberCentreListsTheGroups() throws Exception {
        login("13800000001", "123456");
        MyMemberCenterActivity a = open(MyMemberCenterActivity.class, intent(MyMemberCenterActivity.class));
        TextView open = a.findViewById(R.id.textview_open_text);
        // The price text is polled with the screen's texts as the failure message; the first group
        // row must name the VIP group.
        assertTrue(screenTexts(a), waitFor(() -> "立即开通￥80.0/年".equals(open.getText().toString())));
        RecyclerView groups = a.findViewById(R.id.rv_memberGroup);
        assertTrue(shown(groups, 0), shown(groups, 0).contains("VIP会员"));
    }

    @Test
    public void buyingAMembershipIsLeftUnpaidWithItsMessage() throws Exception {
        login("13800000001", "123456");
        MyMembercenterPayActivity a = open(MyMembercenterPayActivity.class, intent(MyMembercenterPayActivity.class)   // as the member centre opens it
                .putExtra("money", 80.0).putExtra("group_id", "17001").putExtra("isXufei", false));
        a.findViewById(R.id.textview_pay).performClick();                      // the balance, after the pay password
        // Answers the pay password screen with result code 1, after which the purchase must end in
        // the unpaid toast.
        shadowOf(a).receiveResult(next(a), 1, null);
        assertTrue(String.valueOf(toast()), waitFor(() -> "未支付：此环境不收款 (unpaid)".equals(toast())));
    }

    private static AddBankActivity2 addCard(String number) {
        // Fills the card form with a fixed holder, id number and code, leaving the submit to the
        // test.
        AddBankActivity2 a = open(AddBankActivity2.class, intent(AddBankActivity2.class));
        type(a, R.id.card_number, number);
        type(a, R.id.card_name, "Wallet User");
        type(a, R.id.ids_edittext, "110101199001011234");
        type(a, R.id.code_edittext, "1234");
        return a;
    }

    @Test
    public void aCardAddedIsRefusedTheSecondTime() throws Exception {
        login("13800170001", "123456");
        AddBankActivity2 a = addCard("6222 0212 3456 7890 102");
        settle();                                                              // the bound cards arrive
        a.findViewById(R.id.next_step).performClick();                         // fills the number the bank lookup reads
        a.findViewById(R.id.card_bank_layout).performClick();
        // The first add must succeed; the same number a second time is refused with a toast, and
        // the card list's first row must start with that number.
        a.findViewById(R.id.next_step).performClick();
        assertTrue(String.valueOf(toast()), waitFor(() -> "提交成功".equals(toast())));
        AddBankActivity2 again = addCard("6222 0212 3456 7890 102");
        settle();
        again.findViewById(R.id.next_step).performClick();
        again.findViewById(R.id.card_bank_layout).performClick();
        again.findViewById(R.id.next_step).performClick();
        assertEquals("此银行卡已经添加过了!", toast());
        RecyclerView rows = open(BankListActivity.class, intent(BankListActivity.class)).findViewById(R.id.vRecyclerView);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
        assertTrue(shown(rows, 0), shown(rows, 0).startsWith("6222021234567890102|"));
    }

    @Test
    public void aCustomRechargeAmountIsRoundedToCentsUnderADecimalCommaLocale() throws Exception {
        java.util.Locale old = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            RechargeCustomMoneyActivity a = open(RechargeCustomMoneyActivity.class, intent(RechargeCustomMoneyActivity.class));
            type(a, R.id.edittext_input, "12.345");
            a.findViewById(R.id.textview_ok).performClick();
            // Under the German locale, which uses a decimal comma, the input 12.345 must come back
            // as "12.35" with a dot, rounded to cents, with result code 1; the finally block
            // restores the old default locale so later tests are not affected.
            assertEquals(1, shadowOf(a).getResultCode());
            assertEquals("12.35", shadowOf(a).getResultIntent().getStringExtra("str"));
        } finally {
            java.util.Locale.setDefault(old);
        }
    }
}
