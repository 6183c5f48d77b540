/*
 * Shows a shop's home page: a collapsing header with logo, blurred backdrop, QR code and follow
 * state, above a tab strip with one page per goods category. onCreate resolves the shop id and
 * records a view when the shop is not the user's own. It then requests the theme settings, and
 * calls getData once that request succeeds, fails or cannot be parsed. setData fills the header
 * from the parsed result and builds the tabs and fragments. The theme request sets flag and
 * status, which go into every fragment, so it must finish before the shop data is loaded. As the
 * app bar collapses, the title fades in and the back icon's tint blends from white to near-black.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.MoreGoodsTypeActivity;
import com.branelix.yimengzhilian.activity.SearchActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopDetailsBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.fragment.shop.ShopReceptionFragment;
import com.branelix.yimengzhilian.utils.FastBlurUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopReceptionActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.bac_img)
    ImageView bacImg;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_id)
    TextView shopId;
    @BindView(R.id.shop_type)
    TextView shopType;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_eq)
    ImageView shopEq;
    @BindView(R.id.shop_care_state)
    TextView shopCareState;
    @BindView(R.id.shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.shop_intro)
    TextView shopIntro;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.more_type)
    TextView moreType;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.titleView)
    TextView mTitleView;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.helper_layout)
    RelativeLayout helperLayout;

    /**
     * One fragment per category, in the same order as the category list built in setData; the
     * pager adapter reads this same list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Last collapse ratio applied, from 0 to 1; onOffsetChanged uses it to skip repeated work for
     * an unchanged ratio.
     */
    private float mRate;
    /**
     * Colour components as {alpha, red, green, blue}, filled once in onCreate.
     */
    private int[] mWhiteColorArgb;
    private int[] mBlackColorArgb;

    /**
     * Shop id sent to every shop request, taken from the "shopId" extra or, if that is empty, from
     * the stored own-shop id.
     */
    private String theId;
    /**
     * The shop owner's user id, null until setData runs; the follow request and the own-shop check
     * use it.
     */
    private String userId;
    private String typeId;
    private String keyWord;
    private int page = 1;
    /**
     * When non-empty, onDestroy sends the user on to MainActivity.
     */
    private String scheme = null;
    /**
     * flag is true when theme_design is "0" and status is true when theme_time is "1"; both stay
     * false unless the theme request succeeds.
     */
    private boolean flag,status;

    /**
     * Switches helperLayout between its loading, error and data views.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_reception;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setDarkMode(ShopReceptionActivity.this);
        StatusBarUtil.setColor(this, 0, 0);
        // Components are cached so each scroll callback only interpolates; 0xff121212 is opaque
        // near-black.
        mWhiteColorArgb = getColorArgb(0xffffffff);
        mBlackColorArgb = getColorArgb(0xff121212);
        mAppBarLayout.addOnOffsetChangedListener(this);
        helper = new VaryViewHelper(helperLayout);
        Intent intent = getIntent();
        theId = intent.getStringExtra("shopId");
        scheme = intent.getStringExtra("scheme");
        // A missing or empty extra falls back to the user's own stored shop.
        if (TextUtils.isEmpty(theId)) {
            theId = MyApplication.getInstance().getBaseSharePreference().readShopId();
        }
        // Views are counted only for shops other than the user's own.
        if (!(theId.equals(MyApplication.getInstance().getBaseSharePreference().readShopId()))){//自己店铺不浏览统计
            addRecode();
        }
        // The theme is loaded first, and its callbacks start getData, so flag and status are set
        // before the fragments are built.
        getRecode();//首先加载店铺主题样式
    }

    /**
     * Posts the shop id, category, keyword and page number. A network error shows the error view.
     * Any response first shows the data view. Then error_code "0" passes the parsed "data" to
     * setData, any other code shows the server message as a toast, and malformed JSON shows the
     * error view.
     */
    private void getData() {
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=getShopHomePage")
                .params(S_RequestParams.shopMainDetails(theId, typeId, keyWord, String.valueOf(page)))
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(null);
            }

            @Override
            public void onResponse(String response, int id) {
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        ShopDetailsBean data = FastJsonUtils.parseObject(obj.getString("data"), ShopDetailsBean.class);
                        ShopReceptionActivity.this.setData(data);
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.showErrorView(null);
                }
            }
        });
    }

    /**
     * Fills the header from sellerInfo and memberInfo, then rebuilds the category tabs and the
     * pager.
     */
    private void setData(ShopDetailsBean data) {
        ShopDetailsBean.SellerInfoBean info = data.getSellerInfo();
        userId = info.getUser_id();
        mTitleView.setText(info.getTrue_name());
        shopName.setText(info.getTrue_name());
        shopId.setText("店铺ID:" + info.getRand_id());
        // A shop with is_testshop "1" gets an auth label chosen by shop_auth_type: "0" and "1"
        // each have their own label, and any other value, e.g. "2", gets the third. Every other
        // is_testshop value gets the trial-shop label.
        if (TextUtils.equals("1", info.getIs_testshop())) {
            String tt =  info.getShop_auth_type();
            shopType.setText(TextUtils.equals("0",tt) ? "认证店铺 " : TextUtils.equals("1",tt) ? "个人认证 " : "企业认证");
        }else {
            shopType.setText("试用店铺");
        }
        shopAddress.setText(info.getProvince() + " · " + info.getArea());
        Glide.with(getApplicationContext()).load(BaseContent.getCompleteImageUrl(info.getLogo())).apply(GlideUtils.options2()).into(shopLogo);
        Glide.with(getApplicationContext()).load(BaseContent.getCompleteImageUrl(info.getQrcode_img())).apply(GlideUtils.options2()).into(shopEq);
        // The logo is loaded a second time as a Bitmap so it can be blurred with factor 2 into the
        // header backdrop.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(BaseContent.getCompleteImageUrl(info.getLogo()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        bacImg.setImageBitmap(FastBlurUtil.toBlur(bitmap, 2));
                    }
                });
        // The listener captures this response's info, so the QR screen gets the logo, QR image,
        // name, id and description from the latest load.
        shopEq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopReceptionActivity.this, ShopQRCodeActivity.class);
                intent.putExtra("shopIcon", info.getLogo());
                intent.putExtra("shopQrUrl", info.getQrcode_img());
                intent.putExtra("shopName", info.getTrue_name());
                intent.putExtra("shopId", theId);
                intent.putExtra("shopDes", info.getShop_desc());
                startActivity(intent);
            }
        });
        shopIntro.setText(info.getShop_desc());
        // The shop counts as the user's own when its owner id matches the stored user id;
        // INVISIBLE keeps the button's space in the layout.
        if (TextUtils.equals(userId, MyApplication.getInstance().getBaseSharePreference().readUserId())) {//自己的店铺 不显示关注
            shopCareState.setVisibility(View.INVISIBLE);
        } else {
            shopCareState.setVisibility(View.VISIBLE);
            // is_fav equal to 1 shows the followed label; any other value shows the follow label.
            shopCareState.setText(data.getMemberInfo().getIs_fav() == 1 ? "已关注" : "关注");
        }
        userType.setText("身份：" + data.getMemberInfo().getShopMemberName());

        // Cleared so that a second load does not append a second set of fragments.
        fragments.clear();
        List<ShopDetailsBean.CateListBean> list = data.getCateList();
        // A null category list becomes an empty one, so the "all" tab still appears.
        if (list == null) {
            list = new ArrayList<>();
            list.clear();
        }
        // An "all" entry with an empty id goes in front, so tab 0 shows the shop's goods in every
        // category.
        ShopDetailsBean.CateListBean cateListBean = new ShopDetailsBean.CateListBean();
        cateListBean.setName("全部");
        cateListBean.setId("");
        list.add(0, cateListBean);
        // The more button shows once there are over five tabs. For example, 5 server categories
        // plus "all" gives 6 tabs, so the button is visible.
        if (list.size() > 5) {
            moreType.setVisibility(View.VISIBLE);
            moreType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopReceptionActivity.this, MoreGoodsTypeActivity.class);
                    intent.putParcelableArrayListExtra("list", (ArrayList<ShopDetailsBean.CateListBean>) data.getCateList());
                    // The chosen position comes back in onActivityResult under request code 314.
                    startActivityForResult(intent, 314);
                }
            });
        } else {
            moreType.setVisibility(View.GONE);
        }
        // Tab i and fragment i come from the same category, so the indexes of the titles, the
        // fragments and the pages stay aligned.
        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i).getName()));
            fragments.add(ShopReceptionFragment.newInstance(userId, theId, list.get(i).getId(), keyWord,flag,status));
        }

        HomeViewPagerAdapter viewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), list, fragments);
        // Keeps up to three pages on each side of the current one alive, so nearby categories are
        // not recreated on swipe.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.setCurrentItem(0);
        // Linking the tab strip to the pager makes the tabs follow the adapter's page titles and
        // the pager's current page.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * verticalOffset is 0 when expanded and minus totalScrollRange when fully collapsed. The ratio
     * is scaled by 3/2, so the header reaches full effect two-thirds of the way up. For example,
     * with a range of 300, an offset of -100 gives 0.5 and an offset of -200 gives 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        float rate = ((float) -verticalOffset / totalScrollRange)*3/2;
        // At the clamped ends the status bar mode is also switched, and this happens even on calls
        // that return early below.
        if (rate >= 1) {
            rate = 1;
            StatusBarUtil.setLightMode(ShopReceptionActivity.this);
        }
        if(rate <=0){
            rate = 0;
            StatusBarUtil.setDarkMode(ShopReceptionActivity.this);
        }
        // Scrolling within a clamped end keeps giving the same ratio, so the fade and tint steps
        // are skipped.
        if (mRate == rate) {
            return;
        }

        mRate = rate;
        mTitleView.setAlpha(rate);//随着toolbar的变化，逐渐显示title
        // Each channel is blended linearly. At rate 0.5, red is 255*0.5 + 18*0.5 = 136.5, which
        // truncates to 136.
        int alpha = (int) (mWhiteColorArgb[0] * (1 - rate) + mBlackColorArgb[0] * rate);
        int r = (int) (mWhiteColorArgb[1] * (1 - rate) + mBlackColorArgb[1] * rate);
        int g = (int) (mWhiteColorArgb[2] * (1 - rate) + mBlackColorArgb[2] * rate);
        int b = (int) (mWhiteColorArgb[3] * (1 - rate) + mBlackColorArgb[3] * rate);

        int color = Color.argb(alpha, r, g, b);
        mBtnBack.setColorFilter(color);

    }

    /**
     * Clicks on the follow label, the search box and the back button arrive here, and the view id
     * picks the action.
     */
    @OnClick({R.id.shop_care_state, R.id.search_text, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_care_state:
                careUserShop();
                break;
            case R.id.search_text:
                Intent intent = new Intent(ShopReceptionActivity.this, SearchActivity.class);
                // Search is limited to this shop by passing its id.
                intent.putExtra("shopId", theId);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Splits a packed ARGB int. For example, 0xff121212 gives {255, 18, 18, 18}.
     */
    private int[] getColorArgb(int color) {
        return new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }

    /*
     * 关注
     * */
    private void careUserShop() {
        // The progress dialog is hidden on both outcomes, before the response is parsed.
        CustomProgress.show(this, "请求中...", true, null);
        OkHttpUtils.post().url("http://test-api.example/index.php?controller=conpeopleapi&action=favorite")
                .params(S_RequestParams.careUserShop(userId, null))
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // On success the label switches to followed, and a SearchEvent("", 1) is
                    // posted on the default EventBus for any subscriber.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        shopCareState.setText("已关注");
                        EventBus.getDefault().post(new SearchEvent("", 1));
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * The request runs in the background with empty callbacks, so neither its result nor its
     * failure affects the page.
     */
    private void addRecode() {//浏览统计

        Map<String, String> params = new LinkedHashMap<>();
        params.put("seller_id", theId);

        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=addShopView")
                .params(params).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * The loading view shown here stays up until getData's callbacks replace it.
     */
    private void getRecode() {//获取主题样式
        helper.showLoadingView();
        OkHttpUtils.post().url("http://shop-api.example/index.php?controller=shopapi&action=getShopSettings")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed theme request still loads the shop, with flag and status left at their
                // current values.
                getData();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        JSONObject object = obj.getJSONObject("data");
                        // getString throws JSONException if a key is absent, and the catch below
                        // then loads the shop with defaults.
                        flag = TextUtils.equals(object.getString("theme_design"),"0");
                        status = TextUtils.equals(object.getString("theme_time"),"1");
                        getData();
                    }else {
                        getData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getData();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 314 belongs to the more-categories screen; a missing "position" extra
        // selects tab 0.
        if (requestCode == 314 && data != null) {
            int position = data.getIntExtra("position", 0);
            tabLayout.getTabAt(position).select();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An activity opened with a non-empty scheme extra starts MainActivity when it is
        // destroyed, clearing any activities above that one.
        if(!TextUtils.isEmpty(scheme)){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Pairs titles and fragments by index; the count comes from fragments, so titles must be at
     * least as long, which setData's single loop ensures.
     */
    class HomeViewPagerAdapter extends FragmentPagerAdapter {
        private List<ShopDetailsBean.CateListBean> titles;
        List<Fragment> fragments;

        public HomeViewPagerAdapter(FragmentManager fm, List<ShopDetailsBean.CateListBean> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
