package com.branelix.yimengzhilian;

import android.content.Intent;
import android.widget.TextView;

import com.branelix.yimengzhilian.activity.shop.ShopGoodsManageActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;

import com.branelix.yimengzhilian.activity.shop.ShopAgentSystemActivity;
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

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void goodsListShowsTheOwnersGoods() throws Exception {
        login("13800000002", "123456");
        ShopGoodsManageActivity a = open(ShopGoodsManageActivity.class, intent(ShopGoodsManageActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Goods 1")));
        RecyclerView rows = a.findViewById(R.id.recyclerView);         // the first tab's list, on a full screen
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shown(rows), shown(rows).contains("Goods 2"));
    }

    /** Types into the input dialog a model row's field opens and confirms it. */
    private static void fillRowField(RecyclerView rows, int id, String text) {
        rows.getChildAt(0).findViewById(id).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void publishedGoodsShowInTheGoodsList() throws Exception {
        login("13800000002", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShopGoodsFaBuActivity a = open(ShopGoodsFaBuActivity.class, intent(ShopGoodsFaBuActivity.class));
        ((EditText) a.findViewById(R.id.goods_name)).setText("Garden Chair");
        ((EditText) a.findViewById(R.id.describe_text)).setText("A chair for the garden");
        a.findViewById(R.id.layout_type).performClick();                       // the category comes back from the class list
        Intent classes = next(a);
        assertEquals(ShopClassChoiceActivity.class.getName(), classes.getComponent().getClassName());
        shadowOf(a).receiveResult(classes, 321, new Intent().putExtra("id", "1").putExtra("name", "Daily"));
        settle();                                                              // taps are taken again once the last one is done
        a.findViewById(R.id.proxy_layout).performClick();                      // the price template, picked on its list
        ShopAgentSystemActivity templates = open(ShopAgentSystemActivity.class, next(a));
        RecyclerView tRows = templates.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopAgentSystemFragment2)
                .findFirst().get().getView().findViewById(R.id.rv);
        assertTrue(waitFor(() -> tRows.getChildCount() > 0));
        tRows.getChildAt(0).findViewById(R.id.ll_all).performClick();
        assertEquals("Template 1", ((TextView) a.findViewById(R.id.text_proxy)).getText().toString());
        settle();
        a.findViewById(R.id.upload_img).performClick();                        // a picture, as the picker returns it
        java.io.File pic = java.io.File.createTempFile("chair", ".png");
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        shadowOf(a).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(java.util.List.of(media))));
        RecyclerView rows = a.findViewById(R.id.rv_model);
        fillRowField(rows, R.id.et_guiGe, "Oak");
        fillRowField(rows, R.id.et_storeNumber, "5");
        fillRowField(rows, R.id.et_cost, "80");
        settle();
        a.findViewById(R.id.publish_goods).performClick();
        assertTrue(String.valueOf(toast()), waitFor(a::isFinishing));
        assertEquals("商品发布成功", toast());
        ShopGoodsManageActivity list = open(ShopGoodsManageActivity.class, intent(ShopGoodsManageActivity.class));
        assertTrue(shown(list), waitFor(() -> shown(list).contains("Garden Chair")));
    }

    @Test
    public void ordersListShowsAnOrderOfTheShopsGoods() throws Exception {
        String orderId = backend("index.php?controller=theapi&action=cart3&user_id=1&direct_gid=2&direct_num=3")
                .getJSONObject("data").getString("id");             // a buyer's order of goods 2, unpaid
        login("13800000002", "123456");
        ShopOrderListActivity a = open(ShopOrderListActivity.class, intent(ShopOrderListActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains(orderId + " | Copy | Goods 2 | ¥ 20.00 | × 3")));
        assertTrue(shown(a), shown(a).contains("待付款 | " + orderId));
    }

    @Test
    public void homePageShowsTheShopAndItsGoods() throws Exception {
        login("13800000002", "123456");
        MyApplication.getInstance().getBaseSharePreference().saveShopId("1");    // as getShopExistStatus leaves it
        ShopReceptionActivity a = open(ShopReceptionActivity.class, intent(ShopReceptionActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains("Goods 1 | ¥ 10.00")));
        assertEquals("Shop Owner", ((TextView) a.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("店铺ID:1", ((TextView) a.findViewById(R.id.shop_id)).getText().toString());
    }
}
