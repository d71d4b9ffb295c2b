/*
 * Creates a new DaggerActivityComponent for the given activity on every call; nothing is cached,
 * so two calls give two separate components.
 */
package velrato.android.features.base.structure.injection.activity.component.lookup.provider;

import androidx.fragment.app.FragmentActivity;

import velrato.android.virtuagym.injection.component.DaggerActivityComponent;

/**
 * Hands a screen the component that builds its objects.
 */
public final class ActivityComponentProvider {

    private ActivityComponentProvider() {
    }

    public static DaggerActivityComponent get(FragmentActivity activity) {
        return new DaggerActivityComponent(activity);
    }
}
