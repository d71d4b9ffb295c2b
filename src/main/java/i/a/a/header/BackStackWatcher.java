/*
 * Detects a back press by pushing an empty marker entry onto the fragment back stack and emitting
 * through popListener once the entry count falls below its last seen value. pushMarkerEntry must
 * run first, because only it registers the listener.
 */
package i.a.a.header;

import androidx.fragment.app.FragmentManager;

/**
 * Keeps track of the user navigating the app.
 *
 */
public class BackStackWatcher implements FragmentManager.OnBackStackChangedListener {

    public BackStackEvents popListener = new BackStackEvents();

    public int lastBackStackCount;
    public boolean backStackMarked;

    public FragmentManager fragmentManager;

    public BackStackWatcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.lastBackStackCount = this.fragmentManager.getBackStackEntryCount();
    }

    /**
     * The listener is removed before popping, so dropping the marker this way emits no pop event.
     */
    public void popMarkerEntry() {
        fragmentManager.removeOnBackStackChangedListener(this);
        backStackMarked = false;
        fragmentManager.popBackStackImmediate();
    }

    public boolean pushMarkerEntry() {
        if (!backStackMarked) {
            // Recorded before the commit, which is applied later; the listener then catches up to
            // the new count.
            lastBackStackCount = fragmentManager.getBackStackEntryCount();
            fragmentManager.beginTransaction().addToBackStack(BackStackWatcher.class.getSimpleName()).commit();
            backStackMarked = true;
            fragmentManager.addOnBackStackChangedListener(this);
            return true;
        }
        return false;
    }

    @Override
    public void onBackStackChanged() {
        int count = fragmentManager.getBackStackEntryCount();
        // user navigating back
        if (count < lastBackStackCount) {
            backStackMarked = false;
            fragmentManager.removeOnBackStackChangedListener(this);
            popListener.emitBackStackPopped();
        }
        lastBackStackCount = count;
    }
}
