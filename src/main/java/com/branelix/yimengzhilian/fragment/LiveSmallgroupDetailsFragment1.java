/*
 * Shrinks a host-owned header view and slides another up as the inner ScrollView scrolls, on API
 * 23 and above. The header height is 341dp minus half the scroll offset, but never less than 62dp.
 * ll_top is shifted up by a quarter of the offset, and ll_title2 shows only once the height
 * reaches that floor.
 */
package com.branelix.yimengzhilian.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveSmallgroupDetailsFragment1 extends BaseFragment {

    /**
     * Views owned by the host, given through the constructor; all three are null after the
     * no-argument constructor, and the scroll handling is then skipped.
     */
    private View v_bottom_top;
    private View ll_top;
    private View ll_title2;

    @BindView(R.id.sv_f1)
    ScrollView sv_f1;

    public LiveSmallgroupDetailsFragment1() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public LiveSmallgroupDetailsFragment1(View v_bottom_top, View ll_top, View ll_title2) {
        this.v_bottom_top=v_bottom_top;
        this.ll_top=ll_top;
        this.ll_title2=ll_title2;
    }

    public static LiveSmallgroupDetailsFragment1 newInstance(View v_bottom_top, View ll_top, View ll_title2) {
        LiveSmallgroupDetailsFragment1 fragment = new LiveSmallgroupDetailsFragment1(v_bottom_top, ll_top, ll_title2);
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_smallgroup_details1;
    }

    @Override
    protected void initData() {
        super.initData();
        // setOnScrollChangeListener exists on View only from API 23; below that the header keeps
        // its layout size.
        if (Build.VERSION.SDK_INT >= 23) {
            sv_f1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    Log.e("LiveSmallgroupDetailsF1","initData.onScrollChange.i1="+i1);
                    if (i1 >= 0 && v_bottom_top != null && ll_top != null && ll_title2 != null) {
                        // MAX_HEIGHT (62dp) is the lower bound and MIN_HEIGHT (341dp) the starting
                        // height, both in pixels.
                        int MAX_HEIGHT= Method.dpConversionPx(getActivity(), 62),MIN_HEIGHT= Method.dpConversionPx(getActivity(), 341);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_bottom_top.getLayoutParams(); //取控件v_bottom_top当前的布局参数
                        // Integer half of the scroll offset is subtracted. Example at density 1: a
                        // scroll of 200 gives 241; at a scroll of 558 or more the height stays at
                        // 62.
                        int v_height = MIN_HEIGHT - i1/2;
                        if(v_height<MAX_HEIGHT) v_height=MAX_HEIGHT;
                        linearParams.height = v_height;// 高度随滚动缩小，不低于标题栏高度
                        v_bottom_top.setLayoutParams(linearParams); //使设置好的布局参数应用到控件v_bottom_top上

                        // A zero-duration animator from 0 sets translationY to -scrollY/4 at once,
                        // e.g. -50 px at a scroll of 200.
                        ObjectAnimator animator2=ObjectAnimator.ofFloat(ll_top, "translationY", 0, -i1/4);
                        animator2.setDuration(0);
                        animator2.start();

                        // The second title shows exactly when the header sits at its floor height.
                        if(v_height==MAX_HEIGHT) ll_title2.setVisibility(View.VISIBLE);
                        else ll_title2.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event)
    {

    }

}
