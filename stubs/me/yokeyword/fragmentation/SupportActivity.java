// Stand-in for Fragmentation (me.yokeyword): an activity that loads a root fragment into a
// container and pops fragments off its back stack. Written from this project's calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        if (f instanceof SupportFragment) ((SupportFragment) f).containerId = containerId;
        getSupportFragmentManager().beginTransaction().replace(containerId, f).commit();
    }

    /** Removes the top fragment of the back stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back: the top visible fragment may take it (onBackPressedSupport returns true); otherwise
     * pops a started fragment if there is one, else closes the activity.
     */
    public void onBackPressedSupport() {
        java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isVisible()) {
                if (((SupportFragment) f).onBackPressedSupport()) return;
                break;
            }
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
