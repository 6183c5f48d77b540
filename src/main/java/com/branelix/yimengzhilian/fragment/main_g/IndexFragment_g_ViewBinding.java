/*
 * Looks up seven views of an IndexFragment_g in one inflated layout and stores them in the
 * fragment's fields, then nulls them again in unbind. The views include a ViewPager and a
 * CircleIndicator from the me.relex library. Every lookup runs in the constructor, so a layout
 * that lacks any of the seven ids fails the whole binding at once. unbind first drops the held
 * target, which is what makes a second call throw, and then nulls the fields. No listeners are
 * set, so nothing else needs detaching.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds IndexFragment_g's view fields by id and clears them again on unbind.
 */
public class IndexFragment_g_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null means the binding is spent.
   */
  private IndexFragment_g target;

  @UiThread
  public IndexFragment_g_ViewBinding(IndexFragment_g target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The id viewPager feeds the field mViewPager, so the field name and the id differ.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment_g target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the guard above rejects any later call.
    this.target = null;

    // The local copy still reaches the fragment, so its fields can be nulled after the binding has
    // let it go.
    target.searchLayout = null;
    target.titleBar = null;
    target.mViewPager = null;
    target.indicator = null;
    target.layoutAll = null;
    target.recyclerView = null;
    target.textview_msgNoreadNumber = null;
  }
}
