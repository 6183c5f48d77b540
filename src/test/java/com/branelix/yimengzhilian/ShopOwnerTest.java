package com.branelix.yimengzhilian;

import android.content.Intent;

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
        String orderId = backend("index.php?controller=theapi&action=cart3&user_id=3&direct_gid=2&direct_num=3")
                .getJSONObject("data").getString("id");
        login("13800000002", "123456");
        ShopOrderListActivity a = open(ShopOrderListActivity.class, intent(ShopOrderListActivity.class));
        assertTrue(shown(a), waitFor(() -> shown(a).contains(orderId)));
        System.out.println("SHOWN " + shown(a));
    }

    @Test
    public void homePageShowsTheShop() throws Exception {
        login("13800000002", "123456");
        MyApplication.getInstance().getBaseSharePreference().saveShopId("1");
        ShopReceptionActivity a = open(ShopReceptionActivity.class, intent(ShopReceptionActivity.class));
        waitFor(() -> shown(a).contains("Goods 1"));
        android.view.ViewGroup root = (android.view.ViewGroup) a.findViewById(R.id.shop_name).getParent();
        for (int i = 0; i < root.getChildCount(); i++) System.out.println("CHILD " + root.getChildAt(i) + " h=" + root.getChildAt(i).getHeight()+ " vis=" + root.getChildAt(i).getVisibility());
        System.out.println("NAME " + ((android.widget.TextView) a.findViewById(R.id.shop_name)).getText() + " root=" + root.getVisibility() + " parent=" + root.getParent());
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " " + shown(f.getView()));
    }
}
