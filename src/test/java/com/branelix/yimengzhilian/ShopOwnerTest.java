package com.branelix.yimengzhilian;

import android.content.Intent;
import android.widget.TextView;

import com.branelix.yimengzhilian.activity.AddGuaranteePhotoActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsManageActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;

import com.branelix.yimengzhilian.activity.shop.ShopAgentSystemActivity;
import com.branelix.yimengzhilian.activity.shop.ShopClassAddActivity;
import com.branelix.yimengzhilian.activity.shop.ShopDataActivity;
import com.branelix.yimengzhilian.activity.shop.ShopDataEditActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsEditActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsZhuanFaActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOpeningActivity;
import com.branelix.yimengzhilian.activity.PayActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderDetailsActivity;
import com.branelix.yimengzhilian.activity.shop.ShopClassChoiceActivity;
import com.branelix.yimengzhilian.activity.shop.ShopGoodsFaBuActivity;
import com.branelix.yimengzhilian.fragment.shop.ShopAgentSystemFragment2;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shop owner backstage: the goods list, publishing goods, the shop's orders, the shop's home page. */
public class ShopOwnerTest extends ScreenTest {

    /**
     * This is an explicit intent on the Robolectric application, used by every test in this class
     * to open a screen directly.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void goodsListShowsTheOwnersGoods() throws Exception {
        login("13800000002", "123456");
        ShopGoodsManageActivity a = open(ShopGoodsManageActivity.class, intent(ShopGoodsManageActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Goods 1")));
        RecyclerView rows = a.findViewById(R.id.recyclerView);         // the first tab's list, on a full screen
        // Measuring and laying out at an exact full-screen size lets the RecyclerView bind enough
        // rows for the second goods to become a child view. shown only walks child views that
        // exist.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shown(rows), shown(rows).contains("Goods 2"));
    }

    /** Taps the template row and picks the first price template on the list it opens (ShopAgentSystemActivity). */
    private static void pickFirstTemplate(Activity a, int row) throws Exception {
        a.findViewById(row).performClick();
        // The row's tap leaves the list's intent, and that intent is opened here as the template
        // screen.
        ShopAgentSystemActivity templates = open(ShopAgentSystemActivity.class, next(a));
        // The list lives in the ShopAgentSystemFragment2 among the screen's fragments. If that
        // fragment were absent, get() would throw and the test would fail at this point.
        RecyclerView tRows = templates.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopAgentSystemFragment2)
                .findFirst().get().getView().findViewById(R.id.rv);
        // The templates come from the network, so the test waits for the first row to be bound.
        assertTrue(waitFor(() -> tRows.getChildCount() > 0));
        // The tap is made on the row's ll_all inside the first row, not on the row view itself.
        // The caller then checks that the form shows the pick.
        tRows.getChildAt(0).findViewById(R.id.ll_all).performClick();
    }

    /** Types into the input dialog a model row's field opens and confirms it. */
    private static void fillRowField(RecyclerView rows, int id, String text) {
        // This always works on the first model row, which is the only row the form starts with.
        rows.getChildAt(0).findViewById(id).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm handler may post its update, so the looper is run before the next field or
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void publishedGoodsShowInTheGoodsList() throws Exception {
        login("13800000002", "123456");
        // The picture button's permission check passes only with these grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShopGoodsFaBuActivity a = open(ShopGoodsFaBuActivity.class, intent(ShopGoodsFaBuActivity.class));
        ((EditText) a.findViewById(R.id.goods_name)).setText("Garden Chair");
        ((EditText) a.findViewById(R.id.describe_text)).setText("A chair for the garden");
        a.findViewById(R.id.layout_type).performClick();                       // the category comes back from the class list
        Intent classes = next(a);
        assertEquals(ShopClassChoiceActivity.class.getName(), classes.getComponent().getClassName());
        // The class list is not opened. Its answer is delivered directly, with code 321 and the id
        // and name of the seeded Daily class.
        shadowOf(a).receiveResult(classes, 321, new Intent().putExtra("id", "1").putExtra("name", "Daily"));
        settle();                                                              // taps are taken again once the last one is done
        pickFirstTemplate(a, R.id.proxy_layout);                               // the price template, picked on its list
        assertEquals("Template 1", ((TextView) a.findViewById(R.id.text_proxy)).getText().toString());
        settle();
        // After this tap the picker screen is skipped, and its result is delivered below as if a
        // picture had been chosen.
        a.findViewById(R.id.upload_img).performClick();                        // a picture, as the picker returns it
        // The LocalMedia points at a real temporary file, so the chosen path exists.
        java.io.File pic = java.io.File.createTempFile("chair", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        // The picker's result arrives under its own CHOOSE_REQUEST code with RESULT_OK, so the
        // form handles it as a real selection.
        shadowOf(a).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(java.util.List.of(media))));
        RecyclerView rows = a.findViewById(R.id.rv_model);
        fillRowField(rows, R.id.et_guiGe, "Oak");
        fillRowField(rows, R.id.et_storeNumber, "5");
        // The cost is entered last, after the template pick, so the derived price uses both.
        fillRowField(rows, R.id.et_cost, "80.1");
        settle();
        // The row's second price is 80.1 × 1.2 = 96.12, shown with two decimals.
        assertEquals("96.12", ((TextView) rows.getChildAt(0).findViewById(R.id.money2)).getText().toString());   // 80.1 + 20 %, in cents
        // Publishing is refused unless a name, description, class, template, picture and the model
        // row's fields are set, which is why the steps above fill each one.
        a.findViewById(R.id.publish_goods).performClick();
        assertTrue(String.valueOf(toast()), waitFor(a::isFinishing));
        assertEquals("商品发布成功", toast());
        ShopGoodsManageActivity list = open(ShopGoodsManageActivity.class, intent(ShopGoodsManageActivity.class));
        assertTrue(shown(list), waitFor(() -> shown(list).contains("Garden Chair")));
        assertTrue(shown(list), shown(list).contains("¥ 80"));          // the model row's price, not "¥ null"
        // The off-shelf tab is found by its "status" argument, "2", not by its position among the
        // fragments.
        RecyclerView off = list.getSupportFragmentManager().getFragments().stream()             // the 我下架的 tab
                .filter(f -> "2".equals(f.getArguments().getString("status"))).findFirst().get().getView().findViewById(R.id.recyclerView);
        settle();
        // The check reads the adapter's data instead of the views, so a goods item in a row that
        // is not laid out still counts.
        assertFalse(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) off.getAdapter()).getData().stream()
                .anyMatch(g -> "Garden Chair".equals(((com.branelix.yimengzhilian.bean.shop.ShopGoodsManageListBean) g).getName())));
    }

    @Test
    public void ordersListShowsAnOrderOfTheShopsGoods() throws Exception {
        String orderId = backend("index.php?controller=theapi&action=cart3&user_id=1&direct_gid=2&direct_num=3")
                .getJSONObject("data").getString("id");             // a buyer's order of goods 2, unpaid
        login("13800000002", "123456");
        ShopOrderListActivity a = open(ShopOrderListActivity.class, intent(ShopOrderListActivity.class));
        // shown joins texts with " | ", so this pins the order of the row's texts: id, copy
        // button, goods, unit price 20.00, quantity 3.
        assertTrue(shown(a), waitFor(() -> shown(a).contains(orderId + " | Copy | Goods 2 | ¥ 20.00 | × 3")));
        assertTrue(shown(a), shown(a).contains("待付款 | " + orderId));
        // No value names are passed, so only the TLS flag of the list request is checked.
        assertSentSafely("getMyOrderList");
    }

    @Test
    public void homePageShowsTheShopAndItsGoods() throws Exception {
        login("13800000002", "123456");
        // The home page reads the shop id from preferences. The test sets it itself because the
        // call that sets it in the app is not made here.
        MyApplication.getInstance().getBaseSharePreference().saveShopId("1");    // as getShopExistStatus leaves it
        ShopReceptionActivity a = open(ShopReceptionActivity.class, intent(ShopReceptionActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Goods 1 | ¥ 10.00")));
        assertEquals("Garden Shop", ((TextView) a.findViewById(R.id.shop_name)).getText().toString());   // the saved shop info's name
        // The shop id saved above is shown after its label.
        assertEquals("店铺ID:1", ((TextView) a.findViewById(R.id.shop_id)).getText().toString());
        assertEquals("认证店铺 ", ((TextView) a.findViewById(R.id.shop_type)).getText().toString());    // a formal shop, as the dashboard says
    }

    @Test
    public void theRegionPickedForTheShopShowsByNameOnItsInfoAndHome() throws Exception {
        login("13800000002", "123456");
        ShopDataActivity info = open(ShopDataActivity.class, intent(ShopDataActivity.class));
        assertTrue(shown(info), waitFor(() -> shown(info).contains("Garden Shop")));
        assertEquals("认证店铺", ((TextView) info.findViewById(R.id.shop_level)).getText().toString());   // not yet certified (type 0)
        ((android.view.View) org.robolectric.util.ReflectionHelpers.getField(info.findViewById(R.id.title_bar), "rightText")).performClick();
        ShopDataEditActivity edit = open(ShopDataEditActivity.class, next(info));
        edit.findViewById(R.id.layout_location).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The province column is the first child of the dialog's picker view.
        android.widget.NumberPicker province = (android.widget.NumberPicker) ((android.view.ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        // setValue does not notify the picker's change listener. The private setValueInternal,
        // called with true, does, so the columns that depend on the province follow as they would
        // on a real scroll.
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Index 1 is the province's second entry.
        turn.invoke(province, 1, true);                                        // 上海市, the app's own area data
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        edit.findViewById(R.id.add_button).performClick();
        // The editor closes once the save is answered. The toast in the message helps when it does
        // not close.
        assertTrue(String.valueOf(toast()), waitFor(edit::isFinishing));
        ShopDataActivity again = open(ShopDataActivity.class, intent(ShopDataActivity.class));
        // The saved region shows by name on a fresh info screen, with province, city and district
        // joined without a separator.
        assertTrue(shown(again), waitFor(() -> shown(again).contains("上海市上海市黄浦区")));
        // The shop id is set again before the home page, as in homePageShowsTheShopAndItsGoods.
        MyApplication.getInstance().getBaseSharePreference().saveShopId("1");
        ShopReceptionActivity home = open(ShopReceptionActivity.class, intent(ShopReceptionActivity.class));
        TextView where = home.findViewById(R.id.shop_address);
        // On the home page the same region shows as province and district, separated by " · ".
        assertTrue(where.getText().toString(), waitFor(() -> "上海市 · 黄浦区".equals(where.getText().toString())));
    }

    @Test
    public void theLicencePhotoGivenIsHandedBack() throws Exception {
        login("13800000002", "123456");
        // This resets the static tap time so that the submit is not dropped because of a tap made
        // in an earlier test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.branelix.yimengzhilian.utils.FastClickUtil.class, "lastClickTime", 0L);
        AddGuaranteePhotoActivity a = open(AddGuaranteePhotoActivity.class, intent(AddGuaranteePhotoActivity.class)   // as the shop authentication opens it
                .putExtra("licenseImg", "/sdcard/licence.png"));
        a.findViewById(R.id.sure_upload).performClick();
        // The screen answers with code 999 and the same licenseImg path it was given.
        assertEquals(999, shadowOf(a).getResultCode());
        assertEquals("/sdcard/licence.png", shadowOf(a).getResultIntent().getStringExtra("licenseImg"));
    }

    @Test
    public void backstageTabShowsTheShopsFiguresAndOpensItsScreens() throws Exception {
        login("13800000002", "123456");
        MainActivity_g main = open(MainActivity_g.class, intent(MainActivity_g.class));
        android.widget.RadioGroup tabs = main.findViewById(R.id.parent_layout);
        // The fifth radio button of the main tab bar is the backstage tab.
        tabs.getChildAt(4).performClick();
        // The validity end date is awaited because it appears only after the figures have been
        // loaded.
        assertTrue(shown(main), waitFor(() -> shown(main).contains("到 2030-12-31 23:59:59")));
        // The figures change with the other tests' orders, so only their shape is matched: an
        // order count of digits followed by 单, and an amount with two decimals, such as "7单 | ¥
        // 140.00".
        assertTrue(shown(main), shown(main).matches(".*Garden Shop \\| 正式店铺 .*\\| \\d+单 \\| ¥ \\d+\\.\\d\\d .*"));
        // This tap starts the order list without the test opening it, and the test checks only its
        // target.
        main.findViewById(R.id.ll_shopOrder).performClick();
        assertEquals(ShopOrderListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aShopOrderOpensItsDetails() throws Exception {
        login("13800000002", "123456");
        ShopOrderDetailsActivity a = open(ShopOrderDetailsActivity.class, intent(ShopOrderDetailsActivity.class).putExtra("id", "17001"));
        // The address line joins province, city, district and street without separators.
        assertTrue(shown(a), waitFor(() -> shown(a).contains("收货地址：北京市北京市东城区3 Lake Road")));
        assertTrue(shown(a), shown(a).contains("Goods 3"));
    }

    @Test
    public void classesAreAddedAndDeletedFromTheClassList() throws Exception {
        login("13800000002", "123456");
        ShopClassChoiceActivity a = open(ShopClassChoiceActivity.class, intent(ShopClassChoiceActivity.class));
        RecyclerView rows = a.findViewById(R.id.rv);
        // The seeded classes have to be bound before the add button is used.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        a.findViewById(R.id.tv_add).performClick();
        ShopClassAddActivity add = open(ShopClassAddActivity.class, next(a));
        ((EditText) add.findViewById(R.id.edit_text)).setText("Garden");
        // The add screen is not finished by the test. The list refreshes through its event
        // instead.
        add.findViewById(R.id.tv_add).performClick();
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Garden")));      // the list refreshes on the add's event
        java.util.ArrayList<android.view.View> manage = new java.util.ArrayList<>();
        // The manage button has no id the test uses, so it is found by its text, and the first
        // match is tapped.
        a.getWindow().getDecorView().findViewsWithText(manage, "管理", android.view.View.FIND_VIEWS_WITH_TEXT);
        // Manage mode switches row taps to selection, and it turns the add button into the delete
        // button.
        manage.get(0).performClick();
        // Every row whose text contains Garden is tapped, which selects it for deletion.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shown(rows.getChildAt(i)).contains("Garden")) rows.getChildAt(i).performClick();
        settle();
        a.findViewById(R.id.tv_add).performClick();                            // now 删除分类
        // Daily must still be there, so the delete removed only the selected class.
        assertTrue(shown(a), waitFor(() -> !shown(a).contains("Garden") && shown(a).contains("Daily")));
    }

    @Test
    public void openingAShopOffersItsPeriods() throws Exception {
        login("13800000002", "123456");
        ShopOpeningActivity a = open(ShopOpeningActivity.class, intent(ShopOpeningActivity.class));
        // The periods load before the picker can offer them.
        settle();
        a.findViewById(R.id.price_layout).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        // Confirming without turning the picker takes its first period.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("一个月", ((TextView) a.findViewById(R.id.vip_time)).getText().toString());
        a.findViewById(R.id.open_vip).performClick();
        Intent pay = next(a);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the chosen period's id and its price.
        assertEquals("1", pay.getStringExtra("vipId"));
        assertEquals("30.00", pay.getStringExtra("money"));
        PayActivity p = open(PayActivity.class, pay);
        ((android.widget.ListView) p.findViewById(R.id.listview)).performItemClick(null, 2, 2);     // 余额支付
        p.findViewById(R.id.sure_into).performClick();
        // A new dialog is waited for. Comparing with the period picker keeps that earlier dialog
        // from counting.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != picker));                       // the pay password is asked first
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("123456");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(String.valueOf(toast()), waitFor(() -> "未支付：此环境不收款 (unpaid)".equals(toast())));    // openShopDoPay's answer
    }

    @Test
    public void goodsEditLoadsTheOwnersGoods() throws Exception {
        login("13800000002", "123456");
        ShopGoodsEditActivity a = open(ShopGoodsEditActivity.class, intent(ShopGoodsEditActivity.class).putExtra("goodId", "1"));
        TextView name = a.findViewById(R.id.goods_name);
        assertTrue(waitFor(() -> "Goods 1".equals(name.getText().toString())));
        RecyclerView rows = a.findViewById(R.id.rv_model);                     // the goods' model row as loaded
        // The one loaded model row shows, in order, the name 默认, stock 100 and price 10.00.
        assertTrue(waitFor(() -> rows.getChildCount() == 1 && shown(rows.getChildAt(0)).matches(".*默认.*100.*10.00.*")));
    }

    @Test
    public void editedGoodsWithoutAStockAreNotPublished() throws Exception {
        login("13800000002", "123456");
        ShopGoodsEditActivity a = open(ShopGoodsEditActivity.class, intent(ShopGoodsEditActivity.class).putExtra("goodId", "1"));
        assertTrue(waitFor(() -> "Goods 1".equals(((TextView) a.findViewById(R.id.goods_name)).getText().toString())));
        // The template and class are filled first, so the stock is the only field missing when
        // publishing.
        pickFirstTemplate(a, R.id.proxy_layout);
        settle();
        a.findViewById(R.id.layout_type).performClick();
        shadowOf(a).receiveResult(next(a), 321, new Intent().putExtra("id", "1").putExtra("name", "Daily"));
        settle();
        RecyclerView rows = a.findViewById(R.id.rv_model);
        fillRowField(rows, R.id.et_guiGe, "Oak");
        fillRowField(rows, R.id.et_cost, "80");
        // An empty text clears the stock that was loaded with the goods.
        fillRowField(rows, R.id.et_storeNumber, "");                           // the loaded stock cleared
        settle();
        a.findViewById(R.id.publish_goods).performClick();
        settle();
        assertEquals("请完善商品型号信息", toast());
        // A refused edit leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void forwardedGoodsAreCopiedIntoTheShop() throws Exception {
        login("13800000002", "123456");
        ShopGoodsZhuanFaActivity a = open(ShopGoodsZhuanFaActivity.class, intent(ShopGoodsZhuanFaActivity.class).putExtra("goodId", "4"));
        assertTrue(waitFor(() -> "Goods 4".equals(((TextView) a.findViewById(R.id.goods_name)).getText().toString())));
        // The forward screen's template row is layout_rise, not proxy_layout.
        pickFirstTemplate(a, R.id.layout_rise);
        settle();
        a.findViewById(R.id.layout_type).performClick();
        shadowOf(a).receiveResult(next(a), 321, new Intent().putExtra("id", "1").putExtra("name", "Daily"));
        settle();
        a.findViewById(R.id.transmit).performClick();
        // A successful forward starts a next screen. waitNext returns null if none starts within
        // about 8 s.
        assertNotNull(waitNext(a));
        ShopGoodsManageActivity list = open(ShopGoodsManageActivity.class, intent(ShopGoodsManageActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // More than one row means the copied goods has joined the owner's other goods.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Each price shows as its level name and amount in one text with a line break: 40.00 ×
        // 1.10 = 44.00 and 40.00 × 1.20 = 48.00.
        assertTrue(shown(rows), shown(rows).contains("普通用户\n¥ 44.00 | 会员代理\n¥ 48.00"));   // Goods 4 at Template 1's 10 % and 20 % on 40.00
    }
}
