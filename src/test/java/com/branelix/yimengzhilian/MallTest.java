/*
 * Robolectric tests for the mall screens: goods lists and details, favourites, cart, addresses,
 * orders, payment, refunds, coupons, points and group buying. Each test logs in a seeded user,
 * opens one activity with the extras its caller would pass, and drives it through clicks, dialogs
 * and returned results. It then waits for screen text or a toast, and reads the backend stub
 * through backend() to check what was stored. Tests that change cart, points or orders log in with
 * their own phone numbers, so stored changes do not reach another test's user. The static click
 * time in FastClickUtil and the latest Robolectric dialog carry over between steps, so tests reset
 * or re-read them before relying on them.
 */
package com.branelix.yimengzhilian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.AddNewAddressActivity;
import com.branelix.yimengzhilian.activity.AfterSaleActivity;
import com.branelix.yimengzhilian.activity.ExchangeEnsureActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyActivity;
import com.branelix.yimengzhilian.activity.GoodsClassifyGoodsListActivity;
import com.branelix.yimengzhilian.activity.GoodsSkuActivity;
import com.branelix.yimengzhilian.activity.GroupBookingActivity;
import com.branelix.yimengzhilian.activity.GroupLaunchActivity;
import com.branelix.yimengzhilian.activity.GroupListActivity;
import com.branelix.yimengzhilian.activity.IntegralcashDuihuanjiluActivity;
import com.branelix.yimengzhilian.activity.MyIntegralDetailedActivity;
import com.branelix.yimengzhilian.activity.MyOrderDetailsActivity;
import com.branelix.yimengzhilian.activity.MyOrderEvaluateActivity;
import com.branelix.yimengzhilian.activity.MyOrderListActivity;
import com.branelix.yimengzhilian.activity.OrderSureActivity;
import com.branelix.yimengzhilian.activity.SearchGoodsListActivity;
import com.branelix.yimengzhilian.activity.ShoppingCartActivity;
import com.branelix.yimengzhilian.activity.CartActivity;
import com.branelix.yimengzhilian.activity.ConfirmOrderActivity;
import com.branelix.yimengzhilian.activity.GoodDetailsActivity;
import com.branelix.yimengzhilian.activity.MyAddressActivity;
import com.branelix.yimengzhilian.activity.MyCollectActivity;
import com.branelix.yimengzhilian.activity.MyDiscountActivity;
import com.branelix.yimengzhilian.activity.IntegralCashActivity;
import com.branelix.yimengzhilian.activity.GoodsDetailsH5Activity;
import com.branelix.yimengzhilian.activity.MyDiscountReceiveActivity;
import com.branelix.yimengzhilian.activity.NewGoodsListActivity;
import com.branelix.yimengzhilian.activity.PayActivity;
import com.branelix.yimengzhilian.activity.RefundActivity;
import com.branelix.yimengzhilian.activity.RefundRefundreasonActivity;
import com.branelix.yimengzhilian.bean.ShopOrderDetailBean;
import com.branelix.yimengzhilian.fragment.TraceInfoActivity;
import com.branelix.yimengzhilian.activity.SigninActivity;
import com.branelix.yimengzhilian.activity.MyGoodsShareRecordActivity;
import com.branelix.yimengzhilian.activity.MyOpenCodeownerActivity;
import com.branelix.yimengzhilian.activity.TemplateListActivity;
import com.branelix.yimengzhilian.activity.SigninReceiveintegralActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Mall: browse goods, goods detail, cart, address, order and pay. */
public class MallTest extends AreaTestBase {

    /**
     * Casts the view with this id to EditText and sets its text; an id that names another view
     * type throws ClassCastException, and an id missing from the layout gives a
     * NullPointerException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * With no pageType the new-goods list is expected to hold the seed goods; each numbered
     * pageType should list its own seeded goods.
     */
    @Test
    public void browseNewGoodsAndEachCategoryPageListTheirSeedGoods() throws Exception {
        login("13800000001", "123456");
        NewGoodsListActivity a = open(NewGoodsListActivity.class, intent(NewGoodsListActivity.class));
        // Goods 2 is checked without waiting, so it must arrive in the same load that first showed
        // Goods 1.
        assertTrue(waitFor(() -> shown(a).contains("Goods 1")));
        assertTrue(shown(a).contains("Goods 2"));
        String[] seeded = {"Rose Face Cream", "Lotus Mooncakes", "Spicy Beef Jerky", "Linen Pillow"};    // pages 1-4: cid 80-83
        // Page p expects seeded[p - 1]; for example page 3 must show "Spicy Beef Jerky".
        for (int page = 1; page <= 4; page++) {
            NewGoodsListActivity c = open(NewGoodsListActivity.class, intent(NewGoodsListActivity.class).putExtra("pageType", page));
            // The name is copied into a per-iteration local because the lambda cannot capture the
            // changing loop variable.
            String name = seeded[page - 1];
            // The screen text is the failure message, so a miss prints what the page did show.
            assertTrue(shown(c), waitFor(() -> shown(c).contains(name)));
        }
    }

    /**
     * Every caller passes "1", which is why the load is judged by the text "Goods 1" whatever id
     * is given.
     */
    private static GoodDetailsActivity openGoods(String id) throws Exception {
        GoodDetailsActivity a = open(GoodDetailsActivity.class, intent(GoodDetailsActivity.class).putExtra("goodId", id));
        assertTrue("the detail loads", waitFor(() -> shown(a).contains("Goods 1")));
        return a;
    }

    @Test
    public void goodsDetailShowsTheGoods() throws Exception {
        login("13800000001", "123456");
        GoodDetailsActivity a = openGoods("1");
        // Goods 1 is seeded at 10.00, and the price must appear on the detail screen.
        assertTrue(shown(a), shown(a).contains("10.00"));
    }

    @Test
    public void aGoodsKeptAsFavouriteShowsInMyFavourites() throws Exception {
        login("13800000003", "123456");
        GoodDetailsActivity a = openGoods("1");
        // Tapping store_text sends the favourite request; success is shown only by the toast.
        a.findViewById(R.id.store_text).performClick();
        // The current toast is the failure message, so a refusal shows its own text.
        assertTrue(String.valueOf(toast()), waitFor(() -> "已收藏!".equals(toast())));
        MyCollectActivity mine = open(MyCollectActivity.class, intent(MyCollectActivity.class));
        assertTrue(shown(mine), waitFor(() -> shown(mine).contains("Goods 1")));
        // Reads back from the stub the query strings the app sent for favourite_list, as a JSON
        // array turned to text so keys can be searched with their quotes.
        String asked = backend("_stub/seen?action=favourite_list").getJSONArray("query").toString();
        assertTrue(asked, asked.contains("\"uid\"") && asked.contains("\"page\""));   // the list names its user and page
    }

    @Test
    public void addToCartThenTheCartListsIt() throws Exception {
        login("13800000003", "123456");
        GoodDetailsActivity a = openGoods("1");
        a.findViewById(R.id.add_cart).performClick();
        // The add-to-cart tap must open a dialog; the message carries the toast and the screen so
        // a refusal shows why no dialog appeared.
        Dialog sku = ShadowDialog.getLatestDialog();
        assertNotNull("the sku dialog opens: " + toast() + " / " + shown(a), sku);
        settle();                                  // the dialog is drawn before the tap
        // btn_submit confirms the specification chosen in the dialog, and only then is the cart
        // request sent.
        sku.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "已加入购物车!".equals(toast())));
        CartActivity cart = open(CartActivity.class, intent(CartActivity.class));
        assertTrue(waitFor(() -> shown(cart).contains("Goods 1")));
    }

    @Test
    public void ownGoodsCannotBeBought() throws Exception {
        // The toast is asserted without waiting, so the refusal must be raised during the click
        // itself, before any answer from the network.
        login("13800000002", "123456");      // the seller of goods 1
        GoodDetailsActivity a = openGoods("1");
        a.findViewById(R.id.add_cart).performClick();
        assertEquals("不能购买自己的商品!", toast());
    }

    @Test
    public void addAddressThenTheAddressListShowsIt() throws Exception {
        login("13800000003", "123456");
        AddNewAddressActivity a = open(AddNewAddressActivity.class, intent(AddNewAddressActivity.class));
        type(a, R.id.edit_name, "Receiver Three");
        type(a, R.id.address_phone, "13912345678");
        type(a, R.id.address_name, "8 Garden Road");
        // The area picker opens an AlertDialog; pressing its positive button takes the default
        // region, which the list later shows as 北京市 北京市 东城区.
        a.findViewById(R.id.address_area).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The required fields (name, phone, street, area) are filled before this tap.
        a.findViewById(R.id.add_button).performClick();
        // A successful save closes the form, so waiting on isFinishing waits for the backend
        // answer.
        assertTrue("saved and closed", waitFor(a::isFinishing));
        assertSentSafely("add_address");
        MyAddressActivity list = open(MyAddressActivity.class, intent(MyAddressActivity.class));
        assertTrue(waitFor(() -> shown(list).contains("Receiver Three")));
        // The list shows province, city, district and street separated by single spaces.
        assertTrue(shown(list), shown(list).contains("北京市 北京市 东城区 8 Garden Road"));
    }

    @Test
    public void addressWithoutNameIsRefusedAndNothingPosted() throws Exception {
        login("13800000001", "123456");
        AddNewAddressActivity a = open(AddNewAddressActivity.class, intent(AddNewAddressActivity.class));
        type(a, R.id.address_phone, "13912345678");
        type(a, R.id.address_name, "No Name Road");
        // The name field is left empty, so validation must stop the save before any request.
        a.findViewById(R.id.add_button).performClick();
        settle();
        assertEquals("请填写客户姓名", toast());
        // A refused form stays open.
        assertFalse(a.isFinishing());
        MyAddressActivity list = open(MyAddressActivity.class, intent(MyAddressActivity.class));
        // "Test User" is the address already seeded for user 1, so its appearance proves the list
        // has loaded before the new street is checked as absent.
        assertTrue(waitFor(() -> shown(list).contains("Test User")));
        assertFalse(shown(list).contains("No Name Road"));
    }

    @Test
    public void placeOrderAndPayFromAShortBalanceOffersARecharge() throws Exception {
        login("13800000001", "123456");
        MyApplication.getInstance().getBaseSharePreference().saveIsSetPassword(true);   // seed user 1 has a pay password
        // Orders goods 1 with quantity 2 directly, without the cart.
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, intent(ConfirmOrderActivity.class)
                .putExtra("goodId", "1").putExtra("number", 2));
        assertTrue(waitFor(() -> shown(order).contains("Goods 1")));
        // Two of goods 1 at 10.00 give the total, shown as "¥ 20.0" with one decimal.
        assertTrue(shown(order), shown(order).contains("¥ 20.0"));
        order.findViewById(R.id.submit_order).performClick();
        // Submitting creates the order and starts the pay screen, and the intent it started
        // carries the new order id.
        Intent payIntent = waitNext(order);
        assertNotNull("the order is made and the pay screen opens", payIntent);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        String orderId = payIntent.getStringExtra("orderId");
        assertNotNull(orderId);

        // The pay screen is opened with the exact intent the order screen built.
        PayActivity pay = open(PayActivity.class, payIntent);
        ListView ways = pay.findViewById(R.id.listview);
        // Position 2 and id 2 both select the third payment option.
        ways.performItemClick(ways.getChildAt(2), 2, 2);      // 余额支付
        pay.findViewById(R.id.sure_into).performClick();
        // Confirming balance payment raises a password dialog, whose field is found by type in the
        // dialog's decor view.
        AlertDialog pwd = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEdit(pwd.getWindow().getDecorView());
        field.setText("123456");
        // The seeded password "123456" is entered, so the answer must come from the balance check
        // and not from a wrong password.
        pwd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until a second AlertDialog replaces the password dialog; that dialog is the
        // recharge offer.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != pwd && ShadowDialog.getLatestDialog() instanceof AlertDialog));   // seed user 1's balance is 0.00
        assertEquals("余额不足,是否前去充值?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // No activity may start, since a short balance must not lead to the paid-orders screen.
        assertNull("no paid-orders screen", next(pay));
    }

    @Test
    public void signInGivesTodaysPoints() throws Exception {
        // optInt yields 0 if the login answer has no point field, so the final sum is still
        // checked against the stored value.
        int before = login("13800000002", "123456").optInt("point");
        SigninActivity a = open(SigninActivity.class, intent(SigninActivity.class));
        settle();
        a.findViewById(R.id.textview_signin).performClick();
        // A successful sign-in starts the reward screen; a refusal would leave only a toast, which
        // the message shows.
        Intent reward = waitNext(a);
        assertNotNull("the reward screen opens: " + toast(), reward);
        assertEquals(SigninReceiveintegralActivity.class.getName(), reward.getComponent().getClassName());
        // The reward is passed as the string "10", not as an int extra.
        assertEquals("10", reward.getStringExtra("value"));
        // The stored points must rise by exactly the reward; a user at 100 points must read 110
        // afterwards.
        assertEquals(before + 10, backend("index.php?controller=theapi&action=userinfo&user_id=2").getJSONObject("data").getInt("point"));
    }

    @Test
    public void signInTwiceADayIsRefused() throws Exception {
        login("13800000001", "123456");
        SigninActivity a = open(SigninActivity.class, intent(SigninActivity.class));
        settle();
        a.findViewById(R.id.textview_signin).performClick();
        // The first sign-in of the day must start the reward screen.
        assertNotNull(waitNext(a));
        // The second tap on the same screen must be refused by toast, and no screen may start.
        a.findViewById(R.id.textview_signin).performClick();
        assertTrue(waitFor(() -> "今日已签到".equals(toast())));
        assertNull(next(a));
    }

    @Test
    public void refundRequestIsStored() throws Exception {
        login("13800000001", "123456");
        // Builds the one order line that RefundActivity reads from the "list" extra; its id 77 is
        // what the stored refund must carry as order_goods_id.
        ShopOrderDetailBean.GoodsInfoBean line = new ShopOrderDetailBean.GoodsInfoBean();
        line.setId("77");
        line.setGoods_id("1");
        java.util.ArrayList<ShopOrderDetailBean.GoodsInfoBean> lines = new java.util.ArrayList<>();
        lines.add(line);
        RefundActivity a = open(RefundActivity.class, intent(RefundActivity.class)      // as MyOrderDetailsActivity opens it
                .putExtra("orderId", "9001").putExtra("money", "10.00").putParcelableArrayListExtra("list", lines));
        // The reason row starts the reason picker, and the test checks that screen's class.
        a.findViewById(R.id.reason_layout).performClick();
        Intent reasons = next(a);
        assertEquals(RefundRefundreasonActivity.class.getName(), reasons.getComponent().getClassName());
        // Hands back the picked reason as that screen's result, with request code 1 and a "text"
        // extra; submission depends on RefundActivity taking the reason from this result.
        shadowOf(a).receiveResult(reasons, 1, new Intent().putExtra("text", "Broken on arrival"));
        // The submit control is a title-bar text found by its label, because no id for it is used
        // here.
        findText(a.findViewById(R.id.title_bar), "提交").performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals("您已成功申请,工作人员会在2-3个工作日与您联系", toast());
        // Exactly one refund record must be stored for order 9001, holding the chosen reason and
        // the line id.
        org.json.JSONArray stored = backend("index.php?controller=theapi&action=refunds_list&user_id=1&order_id=9001").getJSONArray("data");
        assertEquals(1, stored.length());
        assertEquals("Broken on arrival", stored.getJSONObject(0).getString("content"));
        assertEquals("77", stored.getJSONObject(0).getString("order_goods_id"));
    }

    @Test
    public void refundWithoutReasonIsRefused() throws Exception {
        login("13800000001", "123456");
        ShopOrderDetailBean.GoodsInfoBean line = new ShopOrderDetailBean.GoodsInfoBean();
        // Only the line id is set because submission is expected to be refused before the line is
        // used.
        line.setId("78");
        java.util.ArrayList<ShopOrderDetailBean.GoodsInfoBean> lines = new java.util.ArrayList<>();
        lines.add(line);
        RefundActivity a = open(RefundActivity.class, intent(RefundActivity.class)
                .putExtra("orderId", "9002").putExtra("money", "10.00").putParcelableArrayListExtra("list", lines));
        findText(a.findViewById(R.id.title_bar), "提交").performClick();
        settle();
        assertEquals("请选择退款原因", toast());
        assertFalse(a.isFinishing());
        // The stub must hold no refund record for order 9002, so the refusal happened before any
        // request.
        assertEquals(0, backend("index.php?controller=theapi&action=refunds_list&user_id=1&order_id=9002").getJSONArray("data").length());
    }

    @Test
    public void receivingACouponSpendsItsPointsOnceAndMyCouponsListItBesideTheSeededOne() throws Exception {
        // The points the login answer reports are the baseline for the coupon's cost.
        int before = login("13800000001", "123456").optInt("point");
        MyDiscountReceiveActivity a = open(MyDiscountReceiveActivity.class, intent(MyDiscountReceiveActivity.class));
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // shown(rows, 0) joins the first row's texts with "|": amount 5.00, cost 10 points, title,
        // minimum spend and validity.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("5.00|10|5 off 50|满50.00可用|有效期：2030-01-01 00:00:00"));
        // The receive button is taken from the first laid-out row, so both taps hit the same
        // coupon.
        android.view.View receive = layOut(rows).getChildAt(0).findViewById(R.id.textview_receive);
        receive.performClick();
        assertTrue(waitFor(() -> "领取成功".equals(toast())));
        // A second tap on the same coupon must be refused by toast.
        receive.performClick();
        assertTrue(toast(), waitFor(() -> "您已领取过该优惠券".equals(toast())));
        // Points fall by the 10 shown in the row only once despite two taps; 100 must become 90.
        assertEquals(before - 10, backend("index.php?controller=theapi&action=userinfo&user_id=1").getJSONObject("data").getInt("point"));
        MyDiscountActivity mine = open(MyDiscountActivity.class, intent(MyDiscountActivity.class));
        // My coupons shows the same coupon with " | " separators and a "至" before the expiry.
        assertTrue(shown(mine), waitFor(() -> shown(mine).contains("5.00 | 5 off 50 | 满50.00可用 | 至2030-01-01 00:00:00")));
        // "10 off 100" is the coupon already seeded for user 1, which must still be listed beside
        // the new one.
        assertTrue(shown(mine), shown(mine).contains("10 off 100"));
    }

    @Test
    public void pointsAreaShowsMyPointsAndAGoodsOpensItsExchangePage() throws Exception {
        login("13800000001", "123456");
        IntegralCashActivity a = open(IntegralCashActivity.class, intent(IntegralCashActivity.class).putExtra("pageType", 1));   // as the home menu opens it
        android.widget.TextView points = a.findViewById(R.id.textview_userIntegralNumber);
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.rv);
        // Waits until the points text is all digits and the list has more than the head row, since
        // both come from separate loads.
        assertTrue(waitFor(() -> points.getText().toString().matches("\\d+") && rows.getAdapter().getItemCount() > 1));
        String mine = points.getText().toString();
        // The displayed points must equal the stored value, compared as strings.
        assertEquals(backend("index.php?controller=theapi&action=userinfo&user_id=1").getJSONObject("data").getString("point"), mine);
        layOut(rows).getChildAt(1).performClick();                 // the first goods, under the head row
        Intent detail = next(a);
        assertEquals(GoodsDetailsH5Activity.class.getName(), detail.getComponent().getClassName());
        // The exchange page gets the goods id as a string, pageType 3 and the user's points
        // exactly as displayed.
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals(3, detail.getIntExtra("pageType", 0));
        assertEquals(mine, detail.getStringExtra("integralNum"));
    }

    @Test
    public void searchListsOnlyTheGoodsNamedAndNoneForAnUnknownWord() throws Exception {
        login("13800000001", "123456");
        // The keyword extra starts the search when the screen opens.
        SearchGoodsListActivity a = open(SearchGoodsListActivity.class, intent(SearchGoodsListActivity.class).putExtra("keyword", "Goods 3"));
        assertTrue(waitFor(() -> shown(a).contains("Goods 3")));
        // Goods 5 must be absent, so the search filters by name and does not list everything.
        assertFalse(shown(a), shown(a).contains("Goods 5"));
        SearchGoodsListActivity none = open(SearchGoodsListActivity.class, intent(SearchGoodsListActivity.class).putExtra("keyword", "Teapot"));
        settle();
        // No text of the form "Goods n" may appear for an unknown word; settle() lets the empty
        // answer arrive before the check.
        assertFalse(shown(none), shown(none).contains("Goods "));
    }

    @Test
    public void categoriesShowTheirChildrenAndAChildItsGoods() throws Exception {
        login("13800000001", "123456");
        GoodsClassifyActivity a = open(GoodsClassifyActivity.class, intent(GoodsClassifyActivity.class));
        // Waits for both the parent category "Daily" and its child "Cups", which come from
        // separate lists.
        assertTrue(waitFor(() -> shown(a).contains("Daily") && shown(a).contains("Cups")));
        // Tapping the first child in the right-hand list starts its goods list.
        layOut(a.findViewById(R.id.rv_right)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        GoodsClassifyGoodsListActivity goods = open(GoodsClassifyGoodsListActivity.class, next(a));
        assertTrue(waitFor(() -> shown(goods).contains("Goods 1")));
        // Goods 4 must be absent, so only the chosen child's goods are listed.
        assertFalse(shown(goods), shown(goods).contains("Goods 4"));
    }

    @Test
    public void aCartOfTwoGoodsIsOrderedWithItsQuantitiesTotalAndAddressNames() throws Exception {
        settle();         // answers still due to an earlier test's cart screen arrive for its own user
        login("13800140001", "123456");
        // Fills the cart for user 91401 directly on the backend: two of goods 1 at 10.00 and one
        // of goods 3 at 30.00.
        backend("index.php?controller=goodsapi&action=joinCart&user_id=91401&goods_id=1&goods_num=2");
        backend("index.php?controller=goodsapi&action=joinCart&user_id=91401&goods_id=3&goods_num=1");
        OrderSureActivity a = open(OrderSureActivity.class, intent(OrderSureActivity.class).putExtra("goodId", "0").putExtra("number", 1));   // as the cart opens it
        // The order total is 2 × 10.00 + 1 × 30.00 = 50, shown as "¥50.0".
        assertTrue(shown(a), waitFor(() -> shown(a).contains("订单金额：¥50.0")));
        // The address is user 91401's seeded address, written without spaces on this screen.
        assertTrue(shown(a), shown(a).contains("收货地址：北京市北京市东城区34 Hill Lane"));
        a.findViewById(R.id.submit_order).performClick();
        Intent pay = waitNext(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The stored order is fetched by the id the pay intent carries.
        org.json.JSONObject order = backend("index.php?controller=theapi&action=order_detail&user_id=91401&id=" + pay.getStringExtra("orderId")).getJSONObject("data");
        assertEquals("50.00", order.getJSONObject("order_info").getString("order_amount"));
        // The second goods line of the stored order must carry the quantity 2.
        assertEquals("2", order.getJSONArray("goods_info").getJSONObject(1).getString("goods_nums"));
        // A base-class check that is run against the cart3 request.
        assertSentSafely("cart3");
    }

    @Test
    public void aFractionalFreightIsPaidInFull() throws Exception {
        // Uses the same cart as the previous test, at 50.00 before freight.
        login("13800310001", "123456");          // seed: freight 8.5 for this user
        backend("index.php?controller=goodsapi&action=joinCart&user_id=93101&goods_id=1&goods_num=2");
        backend("index.php?controller=goodsapi&action=joinCart&user_id=93101&goods_id=3&goods_num=1");
        OrderSureActivity a = open(OrderSureActivity.class, intent(OrderSureActivity.class).putExtra("goodId", "0").putExtra("number", 1));
        // The amount due is 50.00 + 8.5 freight = 58.50, which must be shown with two decimals and
        // not rounded.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("应付金额：¥ 58.50")));
        // Zeroing lastClickTime keeps a click time left by an earlier test from affecting this
        // submit tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.branelix.yimengzhilian.utils.FastClickUtil.class, "lastClickTime", 0L);   // a static that outlives a test
        a.findViewById(R.id.submit_order).performClick();
        Intent pay = waitNext(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The full 58.50 must reach the pay screen as its money extra.
        assertEquals("58.50", pay.getStringExtra("money"));
    }

    @Test
    public void aCartQuantityTypedAbove99IsSentAs99() throws Exception {
        login("13800310002", "123456");
        backend("index.php?controller=goodsapi&action=joinCart&user_id=93102&goods_id=1&goods_num=1");
        ShoppingCartActivity a = open(ShoppingCartActivity.class, intent(ShoppingCartActivity.class));
        se.emilsjolander.stickylistheaders.StickyListHeadersListView lines = a.findViewById(R.id.cart_list);
        // Waits for the adapter and exactly the one cart line added above.
        assertTrue(waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1));
        // getView builds a fresh row from the adapter instead of using a laid-out child; tapping
        // its quantity opens the number dialog.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.goods_number).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_edit_number)).setText("150");
        // The dialog is confirmed with 150 typed into its number field.
        d.findViewById(R.id.sure_change).performClick();
        // The progress dialog closing marks the end of the quantity request, so the stub can be
        // read after it.
        assertTrue(waitFor(() -> !com.branelix.yimengzhilian.view.CustomProgress.dialogIshowing()));
        // getCartlist nests lines under groups: the first group's first line is the goods changed
        // here.
        org.json.JSONObject line = backend("index.php?controller=goodsapi&action=getCartlist&user_id=93102")
                .getJSONObject("data").getJSONArray("cart_list").getJSONObject(0).getJSONArray("cart_list").getJSONObject(0);
        // 150 must be stored as 99, the highest quantity allowed.
        assertEquals(99, line.getInt("count"));
    }

    @Test
    public void theCartOrdersOnlyTheChosenLineToTheDefaultAddress() throws Exception {
        login("13800220001", "123456");
        MyAddressActivity addresses = open(MyAddressActivity.class, intent(MyAddressActivity.class));
        ListView places = addresses.findViewById(R.id.address_ListView);
        // User 92201 has two seeded addresses, and both must be listed before one is chosen.
        assertTrue(waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2));
        places.getAdapter().getView(1, null, places).findViewById(R.id.isnot_select).performClick();     // the older one, 1 Old Lane
        // The stub answers the default change with the toast "ok".
        assertTrue(waitFor(() -> "ok".equals(toast())));
        // These cart lines are added through the theapi controller, unlike the goodsapi calls
        // above.
        backend("index.php?controller=theapi&action=joinCart&user_id=92201&goods_id=1&goods_num=1");
        backend("index.php?controller=theapi&action=joinCart&user_id=92201&goods_id=2&goods_num=1");
        CartActivity cart = open(CartActivity.class, intent(CartActivity.class));
        RecyclerView lines = cart.findViewById(R.id.mRecyclerView);
        // Both lines must be in the cart before one is chosen.
        assertTrue(waitFor(() -> lines.getAdapter().getItemCount() == 2));
        layOut(lines).getChildAt(0).findViewById(R.id.goods_select).performClick();       // Goods 2 (20.00), the newest line
        // Only the chosen line goes on to order confirmation.
        cart.findViewById(R.id.goto_pay).performClick();
        OrderSureActivity a = open(OrderSureActivity.class, waitNext(cart));
        // The total covers only Goods 2 at 20.00, so the unchosen Goods 1 was left out.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("订单金额：¥20.0")));
        a.findViewById(R.id.submit_order).performClick();
        // The pay intent's order id is used to read the stored order.
        org.json.JSONObject order = backend("index.php?controller=theapi&action=order_detail&user_id=92201&id=" + waitNext(a).getStringExtra("orderId"))
                .getJSONObject("data").getJSONObject("order_info");
        assertEquals("20.00", order.getString("order_amount"));
        // The order must go to the address made default above, not to the newer one.
        assertEquals("1 Old Lane", order.getString("address"));
    }

    @Test
    public void addToCartThenBuyNowOpensTheOrder() throws Exception {
        login("13800140003", "123456");
        GoodDetailsActivity a = openGoods("1");
        a.findViewById(R.id.add_cart).performClick();
        settle();
        // The add-to-cart flow is confirmed in its dialog before buy-now is tried.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "已加入购物车!".equals(toast())));
        // The buy-now button opens the same kind of dialog, and its confirm starts the order
        // screen.
        a.findViewById(R.id.button).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Intent order = waitNext(a);
        assertNotNull("buy now opens the order: " + toast(), order);
        // Buy now from the detail screen leads to ConfirmOrderActivity, not to OrderSureActivity.
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void buyNowSheetShowsTheGoodsAndOpensItsOrder() throws Exception {
        login("13800140003", "123456");
        GoodsSkuActivity a = open(GoodsSkuActivity.class, intent(GoodsSkuActivity.class).putExtra("id", "3"));
        // Goods 3 is priced at 30.00 in the sheet.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("¥30.00")));
        a.findViewById(R.id.tv_buy).performClick();
        Intent order = next(a);
        assertEquals(OrderSureActivity.class.getName(), order.getComponent().getClassName());
        // The sheet passes the goods id to OrderSureActivity as a string.
        assertEquals("3", order.getStringExtra("goodId"));
    }

    @Test
    public void myOrdersListAPlacedOrderWithItsStatusAndItsDetailsOpen() throws Exception {
        login("13800140003", "123456");
        // Places an order directly with cart3: two of goods 3 to address 14503. The answer gives
        // the order id the list must show.
        String id = backend("index.php?controller=theapi&action=cart3&user_id=91403&direct_gid=3&direct_num=2&radio_address=14503")
                .getJSONObject("data").getString("order_id");
        // Index 0 opens the orders list on its first tab.
        MyOrderListActivity a = open(MyOrderListActivity.class, intent(MyOrderListActivity.class).putExtra("index", 0));
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The first row must show the unpaid status followed by the new order id.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("待付款|" + id));
        layOut(rows).getChildAt(0).performClick();
        MyOrderDetailsActivity detail = open(MyOrderDetailsActivity.class, next(a));
        assertTrue(waitFor(() -> shown(detail).contains(id)));
        assertTrue(shown(detail), shown(detail).contains("收货地址：北京市北京市东城区34 Hill Lane"));
        // Two of goods 3 at 30.00 give the total of 60.00.
        assertTrue(shown(detail), shown(detail).contains("¥ 60.00"));
        // A base-class check that is run against the order_detail request.
        assertSentSafely("order_detail");
    }

    @Test
    public void orderTrackingListsTheShippedOrdersSteps() throws Exception {
        login("13800000001", "123456");
        TraceInfoActivity a = open(TraceInfoActivity.class, intent(TraceInfoActivity.class)       // as the orders list opens it
                .putExtra("courier_no", "SF14101").putExtra("cour_type", "SF").putExtra("order_id", "14101"));
        // The seeded trace for courier number SF14101 must list its "Arrived in Beijing" step.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Arrived in Beijing")));
    }

    @Test
    public void aReceivedOrderIsEvaluated() throws Exception {
        login("13800000001", "123456");
        // The same intent is opened twice: once to confirm receipt and once to start the
        // evaluation.
        Intent shipped = intent(MyOrderDetailsActivity.class).putExtra("id", "14101").putExtra("goodsId", "2");
        MyOrderDetailsActivity d = open(MyOrderDetailsActivity.class, shipped);
        assertTrue(shown(d), waitFor(() -> shown(d).contains("确认收货")));
        // order_text3 holds the order's next action, which for a shipped order is confirming
        // receipt behind an AlertDialog.
        d.findViewById(R.id.order_text3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed receipt closes the detail screen.
        assertTrue(waitFor(d::isFinishing));
        assertSentSafely("order_status");
        MyOrderDetailsActivity received = open(MyOrderDetailsActivity.class, shipped);
        // Reopened, the same order offers evaluation, and order_text3 now starts the evaluation
        // screen.
        assertTrue(shown(received), waitFor(() -> shown(received).contains("去评价")));
        received.findViewById(R.id.order_text3).performClick();
        MyOrderEvaluateActivity e = open(MyOrderEvaluateActivity.class, next(received));
        type(e, R.id.evaluate_text, "Fits well");
        findText(e.findViewById(R.id.title_bar), "提交").performClick();
        assertTrue(waitFor(e::isFinishing));
        // After the evaluation is submitted, the stored order_info must hold isEvaluate as the
        // string "0".
        assertEquals("0", backend("index.php?controller=theapi&action=order_detail&user_id=1&id=14101")
                .getJSONObject("data").getJSONObject("order_info").getString("isEvaluate"));
    }

    @Test
    public void afterSaleListShowsEachRequestsTimeAmountAndOrder() throws Exception {
        login("13800000001", "123456");
        AfterSaleActivity a = open(AfterSaleActivity.class, intent(AfterSaleActivity.class));
        // The creation time, order number and amount of the seeded after-sale request must all be
        // shown.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("创建时间：2026-01-10 12:00:00")));
        assertTrue(shown(a), shown(a).contains("14101"));
        assertTrue(shown(a), shown(a).contains("¥ 20.00"));
    }

    @Test
    public void aCancelledAfterSaleRequestLeavesTheListStandingWithoutIt() throws Exception {
        login("13800210001", "123456");
        AfterSaleActivity a = open(AfterSaleActivity.class, intent(AfterSaleActivity.class));
        RecyclerView rows = a.findViewById(R.id.activity_income_rv);
        // More than one request must be listed, so one row is left after the cancel.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
        layOut(rows).getChildAt(0).performClick();
        com.branelix.yimengzhilian.activity.AfterSaleDetailActivity detail = open(com.branelix.yimengzhilian.activity.AfterSaleDetailActivity.class, next(a));
        // The cancelled request's time is kept so the list can be checked for its absence.
        String cancelled = ((android.widget.TextView) detail.findViewById(R.id.refund_time)).getText().toString();
        detail.findViewById(R.id.order_text3).performClick();                      // 取消
        // A cancel closes the detail screen and returns to the list.
        assertTrue(waitFor(detail::isFinishing));
        // The adapter is cast to BaseQuickAdapter to read its data list, which must shrink to one
        // entry.
        assertTrue(waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
        String left = texts(layOut(rows).getChildAt(0));                          // laid out anew: the list stands
        // The remaining row still shows a creation time, and that time is not the cancelled one.
        assertTrue(left, left.contains("创建时间：") && !left.contains(cancelled));
    }

    @Test
    public void pointsExchangeSpendsTheGoodsPointsAndIsListed() throws Exception {
        login("13800140002", "123456");
        ExchangeEnsureActivity a = open(ExchangeEnsureActivity.class, intent(ExchangeEnsureActivity.class)
                .putExtra("goodId", "1").putExtra("number", 1).putExtra("type", "costpoint"));
        // Goods 1 costs 50 points, displayed with two spaces before the unit.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("50  伊梦")));
        org.robolectric.util.ReflectionHelpers.setStaticField(com.branelix.yimengzhilian.utils.FastClickUtil.class, "lastClickTime", 0L);   // a static that outlives a test
        a.findViewById(R.id.submit_order).performClick();
        Intent orders = waitNext(a);
        // A points exchange goes straight to the orders list instead of the pay screen.
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The user is left with 50 points after spending the goods' 50.
        assertEquals("50", backend("index.php?controller=theapi&action=userinfo&user_id=91402").getJSONObject("data").getString("point"));
        IntegralcashDuihuanjiluActivity records = open(IntegralcashDuihuanjiluActivity.class, intent(IntegralcashDuihuanjiluActivity.class));
        assertTrue(shown(records), waitFor(() -> shown(records).contains("Goods 1")));
    }

    @Test
    public void pointsDetailListsTheSignIn() throws Exception {
        login("13800140004", "123456");
        // Signs user 91404 in directly on the backend so the points detail has an entry to list.
        backend("index.php?controller=theapi&action=sign_in&user_id=91404");
        MyIntegralDetailedActivity a = open(MyIntegralDetailedActivity.class, intent(MyIntegralDetailedActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains("签到伊梦")));
    }

    @Test
    public void groupBuyingListsTheGroupGoodsWithTheirSizeAndPrice() throws Exception {
        login("13800000001", "123456");
        GroupBookingActivity a = open(GroupBookingActivity.class, intent(GroupBookingActivity.class));
        // Goods 5 is the seeded group goods; its group size of 3 and its group price of 40.00 must
        // show.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Goods 5")));
        assertTrue(shown(a), shown(a).contains("3人团"));
        assertTrue(shown(a), shown(a).contains("40.00"));
    }

    @Test
    public void aGoodsGroupsAndAGroupShowTheirTimeLeft() throws Exception {
        login("13800000001", "123456");
        GroupListActivity groups = open(GroupListActivity.class, intent(GroupListActivity.class).putExtra("goodId", "5"));
        RecyclerView rows = groups.findViewById(R.id.activity_income_rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The first group row must name "Friend" and show a countdown in hh:mm:ss form.
        assertTrue(shown(rows, 0), shown(rows, 0).matches(".*Friend.*\\d\\d:\\d\\d:\\d\\d.*"));
        GroupLaunchActivity group = open(GroupLaunchActivity.class, intent(GroupLaunchActivity.class).putExtra("groupId", "14201"));
        android.widget.TextView left = group.findViewById(R.id.end_time);
        // Waits until end_time holds nothing but an hh:mm:ss countdown, so an empty or placeholder
        // text does not pass.
        assertTrue(left.getText().toString(), waitFor(() -> left.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")));
    }

    /**
     * Depth-first search from v for the first TextView (buttons included) whose text equals the
     * label exactly. It returns null if none matches, and callers then fail with a
     * NullPointerException on the click.
     */
    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /**
     * Depth-first search from v for the first EditText in the tree, or null if there is none; used
     * for dialog fields reached only through the decor view.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void merchantTabOpensTheCodeOwnerScreen() throws Exception {
        login("13800000002", "123456");
        MainActivity_g main = open(MainActivity_g.class, intent(MainActivity_g.class));
        ((android.widget.RadioGroup) main.findViewById(R.id.parent_layout)).getChildAt(2).performClick();
        // The tab's content must be drawn before its merchant entry can be tapped.
        settle();
        main.findViewById(R.id.tv_merchant_tab).performClick();
        Intent opened = waitNext(main);
        // For user 2, the seller of goods 1, the merchant entry starts MyOpenCodeownerActivity.
        assertEquals(MyOpenCodeownerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void templateListShowsTheGoods() throws Exception {
        login("13800000001", "123456");
        TemplateListActivity a = open(TemplateListActivity.class, intent(TemplateListActivity.class));
        RecyclerView rows = a.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The first template row must show the seeded Goods 1.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("Goods 1"));
    }

    @Test
    public void shareRecordsShowTheSharedGoods() throws Exception {
        login("13800000001", "123456");
        MyGoodsShareRecordActivity a = open(MyGoodsShareRecordActivity.class, intent(MyGoodsShareRecordActivity.class));
        RecyclerView rows = a.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        // The first share record must show Goods 1 with its price of 10.00.
        assertTrue(shown(rows, 0), shown(rows, 0).contains("Goods 1"));
        assertTrue(shown(rows, 0), shown(rows, 0).contains("10.00"));
    }
}
