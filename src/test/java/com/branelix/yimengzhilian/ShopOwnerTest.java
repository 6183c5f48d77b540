package com.branelix.yimengzhilian;

import android.content.Intent;
import android.widget.TextView;

import com.branelix.yimengzhilian.activity.shop.ShopGoodsManageActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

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
        assertTrue(shown(a).contains("Goods 2"));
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
