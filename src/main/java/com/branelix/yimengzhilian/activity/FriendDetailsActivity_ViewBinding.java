/*
 * Looks up twelve views of FriendDetailsActivity under the given root and stores them in the
 * activity's fields; seven of them also get a debouncing listener that forwards to the single
 * onViewClicked method. The binding keeps its own reference to each of those seven views so that
 * unbind, after nulling the activity's fields, can still reach them to remove the listeners.
 * Construction must happen after the layout is inflated, and unbind at most once afterwards.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds FriendDetailsActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class FriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "already unbound" flag: null here means unbind has run.
   */
  private FriendDetailsActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewCircleImageView;

  private View viewCareHandle;

  private View viewBlackHandle;

  private View viewLayoutNote;

  private View viewChatWith;

  private View viewLayoutShop;

  /**
   * One such field per clickable view; non-clickable views get none.
   */
  private View viewBlackRemind;

  @UiThread
  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Looked up untyped first and cast separately because the raw View is also needed for the
    // listener; the description names both field and method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", ImageView.class);
    viewCircleImageView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the tapped view itself, so onViewClicked has to tell them apart
        // by that view.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound directly with a type check and no listener.
    target.userNike = Utils.findRequiredViewAsType(source, R.id.user_nike, "field 'userNike'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.care_handle, "field 'careHandle' and method 'onViewClicked'");
    // castView throws if the layout declares this id as something other than a Button.
    target.careHandle = Utils.castView(view, R.id.care_handle, "field 'careHandle'", Button.class);
    viewCareHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_handle, "field 'blackHandle' and method 'onViewClicked'");
    target.blackHandle = Utils.castView(view, R.id.black_handle, "field 'blackHandle'", Button.class);
    viewBlackHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // infoLayout is bound without a listener, unlike layoutNote and layoutShop below.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_note, "field 'layoutNote' and method 'onViewClicked'");
    target.layoutNote = Utils.castView(view, R.id.layout_note, "field 'layoutNote'", LinearLayout.class);
    viewLayoutNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_with, "field 'chatWith' and method 'onViewClicked'");
    target.chatWith = Utils.castView(view, R.id.chat_with, "field 'chatWith'", Button.class);
    viewChatWith = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shop, "field 'layoutShop' and method 'onViewClicked'");
    target.layoutShop = Utils.castView(view, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    viewLayoutShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_remind, "field 'blackRemind' and method 'onViewClicked'");
    // A TextView can take clicks too; it is bound and wired like the buttons.
    target.blackRemind = Utils.castView(view, R.id.black_remind, "field 'blackRemind'", TextView.class);
    viewBlackRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDetailsActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call reaches the throw above.
    this.target = null;

    // From here on, activity code that reads these fields gets null.
    target.titleBar = null;
    target.circleImageView = null;
    target.userNike = null;
    target.userPhone = null;
    target.careHandle = null;
    target.blackHandle = null;
    target.infoLayout = null;
    target.layoutNote = null;
    target.chatWith = null;
    target.userName = null;
    target.layoutShop = null;
    target.blackRemind = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewCircleImageView.setOnClickListener(null);
    // The binding's own view fields are used here because the activity's fields were nulled above.
    viewCircleImageView = null;
    viewCareHandle.setOnClickListener(null);
    viewCareHandle = null;
    viewBlackHandle.setOnClickListener(null);
    viewBlackHandle = null;
    viewLayoutNote.setOnClickListener(null);
    viewLayoutNote = null;
    viewChatWith.setOnClickListener(null);
    viewChatWith = null;
    viewLayoutShop.setOnClickListener(null);
    viewLayoutShop = null;
    viewBlackRemind.setOnClickListener(null);
    // After this line the binding holds no view or activity references.
    viewBlackRemind = null;
  }
}
