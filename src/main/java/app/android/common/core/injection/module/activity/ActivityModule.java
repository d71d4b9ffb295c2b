package app.android.common.core.injection.module.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Supplies the activity an activity graph is built for.
 */
public class ActivityModule {

    public final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity provideActivity() {
        return activity;
    }
}
