// Stand-in for Fragmentation (me.yokeyword): a fragment that starts another fragment in its own
// container (hiding itself, on the back stack) and pops itself. Written from this project's calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// Its parent is the support library's Fragment (AndroidX's, see stubs/android/support/v4/app), as
// ARouter's route compiler and navigation ask.
public class SupportFragment extends android.support.v4.app.Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    int containerId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
        if (containerId == 0 && getId() != 0) containerId = getId();
    }

    public void start(ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        int container = containerId != 0 ? containerId : getId();
        if (f instanceof SupportFragment) ((SupportFragment) f).containerId = container;
        requireFragmentManager().beginTransaction()
                .hide(this)
                .add(container, f)
                .addToBackStack(f.getClass().getName())
                .commit();
    }

    public void pop() {
        requireFragmentManager().popBackStack();
    }

    /** Back was pressed while this fragment is on top; true when it handled it, false to let the activity act. */
    public boolean onBackPressedSupport() {
        return false;
    }

    protected void hideSoftInput() {
        View focus = _mActivity == null ? null : _mActivity.getCurrentFocus();
        View view = focus != null ? focus : getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
