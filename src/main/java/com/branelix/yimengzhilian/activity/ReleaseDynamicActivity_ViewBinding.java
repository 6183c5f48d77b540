/*
 * Connects a ReleaseDynamicActivity to its views. The constructor fills four view fields by id.
 * Two more views, the audience row and the publish button, forward their clicks to OnViewClick and
 * are remembered here for unbind(). Both click sources share one handler and pass along the
 * clicked view, so the handler receives whichever view fired. unbind() nulls the four fields and
 * detaches both listeners, and a second call throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ReleaseDynamicActivity's view fields by id and routes the clicks to OnViewClick; unbind()
 * clears them again and may run only once.
 */
public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), so it also serves as the already-unbound flag.
   */
  private ReleaseDynamicActivity target;

  /**
   * The audience row is clickable but has no field in the activity, so this is the only reference
   * left for removing its listener.
   */
  private View viewActivityReleaseDynamicLlAudience;

  private View viewDynamicReleaseDynamicBtnPublish;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent or the view has another type,
   * and the message names the quoted field or method.
   */
  @UiThread
  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_release_dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.dynamic_release_dynamic_et_content, "field 'et_content'", EditText.class);
    target.tv_audience = Utils.findRequiredViewAsType(source, R.id.activity_release_dynamic_tv_audience, "field 'tv_audience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_release_dynamic_ll_audience, "method 'OnViewClick'");
    viewActivityReleaseDynamicLlAudience = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The local view is reused here; the audience row is already held in its own field, so
    // overwriting the local loses nothing.
    view = Utils.findRequiredView(source, R.id.dynamic_release_dynamic_btn_publish, "method 'OnViewClick'");
    viewDynamicReleaseDynamicBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // this.target is set to null next, so calling unbind() twice fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.et_content = null;
    target.tv_audience = null;

    // Clearing the listeners drops the activity reference each anonymous listener captured.
    viewActivityReleaseDynamicLlAudience.setOnClickListener(null);
    viewActivityReleaseDynamicLlAudience = null;
    viewDynamicReleaseDynamicBtnPublish.setOnClickListener(null);
    viewDynamicReleaseDynamicBtnPublish = null;
  }
}
