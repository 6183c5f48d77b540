/*
 * Lighter counterpart of BaseFragment for fragment stacks. It has no EventBus registration, status
 * bar handling or separate hooks: it only inflates, binds and calls start(). The binding lives
 * until onDestroyView, and toasts need a host activity.
 */
package com.branelix.yimengzhilian.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the newer fragments, which a BaseActivityV2 stacks (start / pop): inflates setLayoutId(),
 * binds its views and then lets the subclass set itself up in start().
 */
public abstract class BaseFragmentV2 extends SupportFragment {

    /**
     * Reassigned on each onCreateView; start() can read it because it is set first.
     */
    protected View mRootView;
    private Unbinder unbinder;
    private Toast toastStart;

    protected abstract int setLayoutId();

    public abstract void start();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs after binding, so start() can use the bound views; it runs again whenever the view
        // is re-created.
        start();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here clears the bound fields; the null check skips a repeated unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showToast(String message) {
        // With no host activity, the message is dropped.
        if (getActivity() != null) {
            View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
            TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
            mTextView.setText(message);
            if (toastStart == null) {
                toastStart = new Toast(getActivity());
            }
            // Half the screen height down from the top, e.g. 1200 px on a 2400 px tall screen.
            toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastRoot);
            toastStart.show();
        }
    }
}
