package com.branelix.yimengzhilian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;

/**
 * Base of the app's screens: shows the layout the subclass names in getLayoutId() and binds its
 * views, and gives the toast, keyboard and list-footer helpers every screen uses.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private InputMethodManager manager;
    private Toast toastStart;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(getLayoutId());
        // Subclasses may bind again after super.onCreate; a second binding only looks the views up anew.
        ButterKnife.bind(this);
        // Screens with @Subscribe methods unregister in onDestroy; they are registered here, as BaseFragment does.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // The screen has no @Subscribe method: there is nothing to deliver to it.
            }
        }
    }

    /**
     * Shows the message in the app's own toast view, half way down the screen.
     */
    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        if (toastStart == null) {
            toastStart = new Toast(this);
        }
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * Opens the given screen of the app.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hides the soft keyboard of the focused view, if any view has focus.
     */
    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The title bar's close button (android:onClick): closes the screen.
     */
    public void clickFinishMe(View v) {
        finish();
    }

    /**
     * The footer that list adapters show while loading the next page, on failure and at the end.
     */
    public LoadMoreView getLoadMoreView() {
        return new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_load_more_data;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.layout_load_more_data_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.layout_load_more_data_failed;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.layout_load_more_data_end;
            }
        };
    }
}
