/*
 * Runs a scrollable purchase screen with a four-page banner that advances by itself, one choice
 * among three payment rows and one choice among three quantity options. onCreate binds the views
 * through ButterKnife, then initView sets up the scroll listener, the banner and every click
 * handler. The banner pager, its four indicator dots and the upper background color all follow the
 * same page index. A Handler message re-posts itself every three seconds to step the pager,
 * wrapping back to the first page. Each selection group stores the chosen index in a field and
 * repaints all three options so that only the chosen one looks selected.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSuperalertActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    //--------------------------------------------------------------------------------

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.v_upperHalfRegionBg)
    View v_upperHalfRegionBg;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_title2)
    View ll_title2;

    /**
     * Holds the inflated banner pages in display order, and the adapter, the timer's wrap-around
     * and the page listener all index into it. Adding a page would also need a fifth dot and a
     * fifth color, because upperHalfRegionBgCreate indexes an array of exactly four entries.
     */
    private List<View> bannerViewList = new ArrayList<>();
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_banner_point1)
    View v_banner_point1;
    @BindView(R.id.v_banner_point2)
    View v_banner_point2;
    @BindView(R.id.v_banner_point3)
    View v_banner_point3;
    @BindView(R.id.v_banner_point4)
    View v_banner_point4;

    /**
     * Delay in milliseconds, used both for the first post in initView_banner and for each re-post
     * in handler_banner_exe.
     */
    private final int bannerTimingInterval = 3000;
    /**
     * Every message, whatever its what value, advances the banner by one page. handler_banner_exe
     * posts the next message, so the cycle keeps running until onDestroy removes the pending
     * what-0 message.
     */
    private Handler handler_banner = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_banner_exe();
        }
    };

    @BindView(R.id.ll_wechat_pay)
    View ll_wechat_pay;
    @BindView(R.id.ll_alipay_pay)
    View ll_alipay_pay;
    @BindView(R.id.ll_yinlian_pay)
    View ll_yinlian_pay;
    /**
     * Index of the chosen payment row, from 0 to 2 in the order the rows are wired in initView.
     */
    private int paytypeChooseItemIndex = 0;

    @BindView(R.id.ll_buynummin)
    View ll_buynummin;
    @BindView(R.id.tv_buynummin_sellprice)
    TextView tv_buynummin_sellprice;
    @BindView(R.id.tv_buynummin_unitprice)
    TextView tv_buynummin_unitprice;

    @BindView(R.id.ll_buynum5)
    View ll_buynum5;
    @BindView(R.id.tv_buynum5_delprice)
    TextView tv_buynum5_delprice;
    @BindView(R.id.tv_buynum5_sellprice)
    TextView tv_buynum5_sellprice;
    @BindView(R.id.tv_buynum5_unitprice)
    TextView tv_buynum5_unitprice;

    @BindView(R.id.ll_buynum10)
    View ll_buynum10;
    @BindView(R.id.tv_buynum10_delprice)
    TextView tv_buynum10_delprice;
    @BindView(R.id.tv_buynum10_sellprice)
    TextView tv_buynum10_sellprice;
    @BindView(R.id.tv_buynum10_unitprice)
    TextView tv_buynum10_unitprice;
    /**
     * Index of the chosen quantity option: 0 for ll_buynummin, 1 for ll_buynum5 and 2 for
     * ll_buynum10.
     */
    private int buynumChooseItemIndex = 0;

    //--------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before initView, because initView uses the bound view fields straight away.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, 0, 0);
        context = this;

        titleBar.setTitle("");
        titleBar.leftBack(this);

        initView();
    }

    private void initView() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the second
        // title row never changes visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY
                        , int oldScrollX, int oldScrollY) {
                    // Once the view has scrolled more than 100 px down, the second title row is
                    // shown. At 100 px or less, including back at the top, it is set to GONE and
                    // takes no space.
                    if (scrollY > 100) {
                        ll_title2.setVisibility(View.VISIBLE);
                    } else {
                        ll_title2.setVisibility(View.GONE);
                    }
                }
            });
        }

        initView_banner();

        // Each row passes a fixed index, and the order 0, 1, 2 must match the index checks in
        // paytypeItemClickExe.
        ll_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(0);
            }
        });
        ll_alipay_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(1);
            }
        });
        ll_yinlian_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytypeItemClickExe(2);
            }
        });

        // The indices 0, 1, 2 here must match the checks in buynumItemClickExe, which repaints the
        // backgrounds, the price colors and the unit-price footers together.
        ll_buynummin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(0);
            }
        });
        ll_buynum5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(1);
            }
        });
        ll_buynum10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buynumItemClickExe(2);
            }
        });
        // Strike-through is added to the paint's existing flag set, keeping the other flags.
        tv_buynum5_delprice.getPaint().setFlags(tv_buynum5_delprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
        tv_buynum10_delprice.getPaint().setFlags(tv_buynum10_delprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_superalert;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    //--------------------------------------------------------------------------------

    /**
     * 访问网络方法模板
     */
    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<>();
        // The response handler parses the body as JSON and reads data only when return_code equals
        // "success". Tagging the request with this activity lets OkHttpUtils find it by that tag.
        OkHttpUtils.post()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity"
                                , "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            // A body that is not JSON, or that has no return_code, makes getString
                            // throw JSONException, and the catch below prints it. Any other code
                            // value skips the data block.
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //--------------------------------------------------------------------------------

    private void initView_banner() {
        // Page layouts in display order. The position in this array is the page index that the
        // dots and background colors use.
        int[] bannerViewRess = {
                R.layout.live_fragment_superalert_banner1
                , R.layout.live_fragment_superalert_banner2
                , R.layout.live_fragment_superalert_banner3
                , R.layout.live_fragment_superalert_banner4};
        for (int i = 0; i < bannerViewRess.length; i++) {
            // Each view is inflated without a parent so that the adapter can attach it to the
            // pager container itself.
            bannerViewList.add(View.inflate(this, bannerViewRess[i], null));
        }

        BannerVpAdapter bannerVpAdapter = new BannerVpAdapter();
        vp.setAdapter(bannerVpAdapter);
        // Paints the first page's color up front, so the background matches page 0 before any page
        // change is reported.
        upperHalfRegionBgCreate(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //设置页面切换时的背景
                bannerPointCheckExe(i);
                // The first argument is the leftmost visible page. Swiping forward from page 1 to
                // page 2, the dots and color stay on 1 until the scroll settles on 2. Swiping back
                // from 2 to 1, they switch to 1 as soon as the drag starts.
                upperHalfRegionBgCreate(i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //设置banner定时
        handler_banner.sendEmptyMessageDelayed(0, bannerTimingInterval);
    }

    /**
     * @desp 处理定时器
     */
    private void handler_banner_exe() {
        int vpCurrentItemIndex = vp.getCurrentItem();
        int vpFragmentSize = bannerViewList.size();
        // Steps to the next page and wraps from the last page to the first. With four pages, index
        // 3 becomes 4, which is >= 4, so it resets to 0.
        if (++vpCurrentItemIndex >= vpFragmentSize) {
            vpCurrentItemIndex = 0;
        }
        vp.setCurrentItem(vpCurrentItemIndex);

        // Re-posting after the move keeps a single timer message queued. The interval counts from
        // this tick, so a manual swipe does not reset it.
        handler_banner.sendEmptyMessageDelayed(0, bannerTimingInterval);
    }

    /**
     * Serves the prebuilt views directly and uses each View as its own key object, which is why
     * isViewFromObject compares by identity.
     */
    class BannerVpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View instance is reused each time its page comes back into range.
            // destroyItem detaches it first, because addView throws if the view still has a
            // parent.
            container.addView(bannerViewList.get(position));
            return bannerViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * @desp 页面销毁时停止定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removing the pending what-0 message ends the re-post chain, so no tick reaches the
            // pager after the activity is destroyed.
            handler_banner.removeMessages(0);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Marks the dot whose index equals checkItemIndex and clears the other three. An index outside
     * 0 to 3 clears all four.
     */
    private void bannerPointCheckExe(int checkItemIndex) {
        int checkBgColor = R.drawable.live_superalert_bannerpoint_check;
        int checkBgColor_no = R.drawable.live_superalert_bannerpoint_checkno;
        v_banner_point1.setBackgroundResource(checkItemIndex == 0 ? checkBgColor : checkBgColor_no);
        v_banner_point2.setBackgroundResource(checkItemIndex == 1 ? checkBgColor : checkBgColor_no);
        v_banner_point3.setBackgroundResource(checkItemIndex == 2 ? checkBgColor : checkBgColor_no);
        v_banner_point4.setBackgroundResource(checkItemIndex == 3 ? checkBgColor : checkBgColor_no);
    }

    /**
     * Sets the upper region's color from the page index. The array has four entries, so an index
     * of 4 or more throws ArrayIndexOutOfBoundsException.
     */
    private void upperHalfRegionBgCreate(int bannerViewCheckItemIndex) {
        String[] bgColor = {
                "#b0ace7"
                , "#2d8ed2"
                , "#ba988c"
                , "#dfdfb3"
        };
        v_upperHalfRegionBg.setBackgroundColor(Color.parseColor(bgColor[bannerViewCheckItemIndex]));
    }

    //--------------------------------------------------------------------------------

    private void paytypeItemClickExe(int paytypeChooseItemIndex) {
        this.paytypeChooseItemIndex = paytypeChooseItemIndex;

        int checkbgColor = R.drawable.live_superrecommned_buynumcheckbg;
        int checkbgColor_no = R.drawable.live_superrecommned_buynumchecknobg;
        // An index outside 0 to 2 would still be stored, but all three rows would be painted with
        // the unselected background.
        ll_wechat_pay.setBackgroundResource(paytypeChooseItemIndex == 0 ? checkbgColor : checkbgColor_no);
        ll_alipay_pay.setBackgroundResource(paytypeChooseItemIndex == 1 ? checkbgColor : checkbgColor_no);
        ll_yinlian_pay.setBackgroundResource(paytypeChooseItemIndex == 2 ? checkbgColor : checkbgColor_no);
    }

    //--------------------------------------------------------------------------------

    private void buynumItemClickExe(int buynumChooseItemIndex) {
        this.buynumChooseItemIndex = buynumChooseItemIndex;

        int checkbgColor = R.drawable.live_superrecommned_buynumcheckbg;
        int checkbgColor_no = R.drawable.live_superrecommned_buynumchecknobg;
        ll_buynummin.setBackgroundResource(buynumChooseItemIndex == 0 ? checkbgColor : checkbgColor_no);
        ll_buynum5.setBackgroundResource(buynumChooseItemIndex == 1 ? checkbgColor : checkbgColor_no);
        ll_buynum10.setBackgroundResource(buynumChooseItemIndex == 2 ? checkbgColor : checkbgColor_no);

        // The chosen option gets the first color of each pair for its sell price and unit price,
        // and the other two options get the second.
        int checkSellpriceTextcolor = Color.parseColor("#a7671b");
        int checkSellpriceTextcolor_no = Color.parseColor("#444444");
        tv_buynummin_sellprice.setTextColor(buynumChooseItemIndex == 0 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);
        tv_buynum5_sellprice.setTextColor(buynumChooseItemIndex == 1 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);
        tv_buynum10_sellprice.setTextColor(buynumChooseItemIndex == 2 ? checkSellpriceTextcolor : checkSellpriceTextcolor_no);

        int checkUnitpriceTextcolor = Color.parseColor("#ffffff");
        int checkUnitpriceTextcolor_no = Color.parseColor("#888888");
        tv_buynummin_unitprice.setTextColor(buynumChooseItemIndex == 0 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);
        tv_buynum5_unitprice.setTextColor(buynumChooseItemIndex == 1 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);
        tv_buynum10_unitprice.setTextColor(buynumChooseItemIndex == 2 ? checkUnitpriceTextcolor : checkUnitpriceTextcolor_no);

        int checkUnitpriceBgcolor = R.drawable.live_superrecommned_buynumcheckfoot;
        int checkUnitpriceBgcolor_no = R.color.transparent;
        // The minimum option's unit price gets a background only when it has text, so an empty
        // label shows no footer block. The 5 and 10 labels are always repainted.
        if (!tv_buynummin_unitprice.getText().toString().equals("")) {
            tv_buynummin_unitprice.setBackgroundResource(buynumChooseItemIndex == 0 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
        }
        tv_buynum5_unitprice.setBackgroundResource(buynumChooseItemIndex == 1 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
        tv_buynum10_unitprice.setBackgroundResource(buynumChooseItemIndex == 2 ? checkUnitpriceBgcolor : checkUnitpriceBgcolor_no);
    }
}
