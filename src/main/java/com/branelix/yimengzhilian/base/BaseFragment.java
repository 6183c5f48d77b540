/*
 * Lifecycle glue for the older fragments. On resume it may recolour the host window's status bar.
 * When the view goes, it releases the ButterKnife binding, so bound fields must not be used after
 * onDestroyView. Toasts and keyboard hiding go through the host activity and do nothing while the
 * fragment has none.
 */
package com.branelix.yimengzhilian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's fragments: inflates setLayoutId() into mRootView, binds its views, then calls
 * getArgumentData(), initView() and initData() in that order. The fragment is registered on
 * EventBus while it lives (subclasses unregister in onDestroy).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Replaced on every onCreateView, so it points at the current view only.
     */
    protected View mRootView;
    /**
     * Held from onCreateView to onDestroyView; null outside that span.
     */
    private Unbinder unbinder;
    /**
     * Created for the first toast shown and reused for later ones.
     */
    private Toast toastStart;

    protected abstract int setLayoutId();

    /**
     * The status bar colour the fragment wants while it is shown; 0 leaves the window's as it is.
     */
    public abstract int getStatusBarColor();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // The fragment has no @Subscribe method: there is nothing to deliver to it.
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The hooks run after binding, so each can use bound views; arguments are read first so
        // initView can use them.
        getArgumentData();
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 means no change, e.g. a fragment returning 0 keeps whatever colour the window already
        // has.
        int color = getStatusBarColor();
        // There is no window to colour while detached, so the call is skipped.
        if (color != 0 && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields; nulling the unbinder stops a second unbind.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Reads the fragment's arguments into its fields; runs before initView().
     */
    protected void getArgumentData() {
    }

    /**
     * Hook for setting up views; runs after getArgumentData() and before initData().
     */
    protected void initView() {
    }

    /**
     * Hook for loading data; the last of the three onCreateView hooks.
     */
    protected void initData() {
    }

    public void showToast(String message) {
        // Without a host activity there is no context to inflate with, so the message is dropped.
        if (getActivity() != null) {
            View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
            TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
            mTextView.setText(message);
            if (toastStart == null) {
                toastStart = new Toast(getActivity());
            }
            toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastRoot);
            toastStart.show();
        }
    }

    /**
     * Opens the given screen from this fragment's activity.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void hideKeyboard() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            // Fetched from the host on each call; the fragment keeps no reference to it.
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns a new footer on each call, so adapters never share one.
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
