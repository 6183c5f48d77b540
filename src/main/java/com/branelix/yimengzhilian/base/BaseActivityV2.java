/*
 * Gives fragment-hosting screens the same set-up as BaseActivity, minus its EventBus registration.
 * onCreate shows getLayoutId(), binds the views, then hands over to start(). The toast and
 * keyboard helpers rely on state that onCreate sets, so it must run first.
 */
package com.branelix.yimengzhilian.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the newer screens, which host fragments (loadRootFragment) and set themselves up in
 * start(), after the layout of getLayoutId() is shown and its views are bound.
 */
public abstract class BaseActivityV2 extends SupportActivity {

    /**
     * Fetched in onCreate; hideKeyboard uses it, so that method only works once onCreate has run.
     */
    private InputMethodManager manager;
    private Toast toastStart;

    public abstract int getLayoutId();

    public abstract void start();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // start() runs after binding, so the subclass can use its bound views there.
        start();
    }

    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        // One Toast is kept per screen and reused; each call swaps in a freshly inflated view.
        if (toastStart == null) {
            toastStart = new Toast(this);
        }
        // The y offset is half the screen height measured from the top, e.g. 960 px on a 1920 px
        // tall screen.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
