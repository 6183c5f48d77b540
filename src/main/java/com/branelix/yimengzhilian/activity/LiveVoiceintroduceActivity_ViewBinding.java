/*
 * Connects LiveVoiceintroduceActivity's view fields to views in its layout and later releases
 * them. The constructor looks up each id under the source view and writes the result into the
 * matching field. unbind sets the same fields back to null and drops the target. Binding must
 * finish before the activity touches these fields, and unbind may run only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.liveChatSoundRecordButton;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveVoiceintroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private LiveVoiceintroduceActivity target;

  @UiThread
  public LiveVoiceintroduceActivity_ViewBinding(LiveVoiceintroduceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVoiceintroduceActivity_ViewBinding(LiveVoiceintroduceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.iv_userAvatar = Utils.findRequiredViewAsType(source, R.id.iv_userAvatar, "field 'iv_userAvatar'", ImageView.class);
    // These views are looked up without a type check, so any View found at the id is accepted.
    target.v_headicon_bg1 = Utils.findRequiredView(source, R.id.v_headicon_bg1, "field 'v_headicon_bg1'");
    target.v_headicon_bg2 = Utils.findRequiredView(source, R.id.v_headicon_bg2, "field 'v_headicon_bg2'");
    target.v_headicon_bg3 = Utils.findRequiredView(source, R.id.v_headicon_bg3, "field 'v_headicon_bg3'");
    target.v_headicon_bg4 = Utils.findRequiredView(source, R.id.v_headicon_bg4, "field 'v_headicon_bg4'");
    target.v_headicon_bg5 = Utils.findRequiredView(source, R.id.v_headicon_bg5, "field 'v_headicon_bg5'");
    target.v_headicon_bg6 = Utils.findRequiredView(source, R.id.v_headicon_bg6, "field 'v_headicon_bg6'");
    target.v_headicon_bg7 = Utils.findRequiredView(source, R.id.v_headicon_bg7, "field 'v_headicon_bg7'");
    target.v_headicon_bg8 = Utils.findRequiredView(source, R.id.v_headicon_bg8, "field 'v_headicon_bg8'");
    target.v_headicon_bg9 = Utils.findRequiredView(source, R.id.v_headicon_bg9, "field 'v_headicon_bg9'");
    target.v_headicon_bg10 = Utils.findRequiredView(source, R.id.v_headicon_bg10, "field 'v_headicon_bg10'");
    // The record button is a custom class, so the layout must place that type, or a subclass of
    // it, at this id.
    target.tv_voiceBtn = Utils.findRequiredViewAsType(source, R.id.tv_voiceBtn, "field 'tv_voiceBtn'", liveChatSoundRecordButton.class);
    target.tv_dynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamicTime, "field 'tv_dynamicTime'", TextView.class);
    target.tv_starttext = Utils.findRequiredViewAsType(source, R.id.tv_starttext, "field 'tv_starttext'", TextView.class);
    target.v_starttext_left = Utils.findRequiredView(source, R.id.v_starttext_left, "field 'v_starttext_left'");
    target.ll_reRecording = Utils.findRequiredView(source, R.id.ll_reRecording, "field 'll_reRecording'");
    target.ll_audition = Utils.findRequiredView(source, R.id.ll_audition, "field 'll_audition'");
    target.rl_microphone = Utils.findRequiredView(source, R.id.rl_microphone, "field 'rl_microphone'");
    target.tv_auditionText = Utils.findRequiredViewAsType(source, R.id.tv_auditionText, "field 'tv_auditionText'", TextView.class);
    target.iv_audition = Utils.findRequiredViewAsType(source, R.id.iv_audition, "field 'iv_audition'", ImageView.class);
    target.tv_fixedTime = Utils.findRequiredViewAsType(source, R.id.tv_fixedTime, "field 'tv_fixedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVoiceintroduceActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the activity.
    this.target = null;

    // Nulling every field lets the views be collected while the activity lives on, and any later
    // use of them fails with a null reference.
    target.titleBar = null;
    target.iv_userAvatar = null;
    target.v_headicon_bg1 = null;
    target.v_headicon_bg2 = null;
    target.v_headicon_bg3 = null;
    target.v_headicon_bg4 = null;
    target.v_headicon_bg5 = null;
    target.v_headicon_bg6 = null;
    target.v_headicon_bg7 = null;
    target.v_headicon_bg8 = null;
    target.v_headicon_bg9 = null;
    target.v_headicon_bg10 = null;
    target.tv_voiceBtn = null;
    target.tv_dynamicTime = null;
    target.tv_starttext = null;
    target.v_starttext_left = null;
    target.ll_reRecording = null;
    target.ll_audition = null;
    target.rl_microphone = null;
    target.tv_auditionText = null;
    target.iv_audition = null;
    target.tv_fixedTime = null;
  }
}
