/*
 * Finds each view the fragment declares by id in the given root, casts it to the field's type and
 * stores it in that field; unbind clears the same fields. The constructor must run before the
 * fragment touches its views, and unbind may run only once per binding.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class GoodsClassifyGoodsListFragment_ViewBinding implements Unbinder {
    private GoodsClassifyGoodsListFragment target;

    @UiThread
    public GoodsClassifyGoodsListFragment_ViewBinding(GoodsClassifyGoodsListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.textview_screen_tab1 = Utils.findRequiredViewAsType(source, R.id.textview_screen_tab1, "field 'textview_screen_tab1'", TextView.class);
        target.textview_screen_tab2 = Utils.findRequiredViewAsType(source, R.id.textview_screen_tab2, "field 'textview_screen_tab2'", TextView.class);
        target.textview_screen_tab3 = Utils.findRequiredViewAsType(source, R.id.textview_screen_tab3, "field 'textview_screen_tab3'", TextView.class);
        target.image_screen_tab3 = Utils.findRequiredViewAsType(source, R.id.image_screen_tab3, "field 'image_screen_tab3'", ImageView.class);
        // This field is a plain View, so no cast is needed.
        target.linear_screen_tab3 = Utils.findRequiredView(source, R.id.linear_screen_tab3, "field 'linear_screen_tab3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsClassifyGoodsListFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after they are torn down.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.textview_screen_tab1 = null;
        target.textview_screen_tab2 = null;
        target.textview_screen_tab3 = null;
        target.image_screen_tab3 = null;
        target.linear_screen_tab3 = null;
    }
}
