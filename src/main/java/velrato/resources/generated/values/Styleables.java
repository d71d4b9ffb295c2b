package velrato.resources.generated.values;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The attribute sets of the app's own widgets, as declared in res/values/attrs.xml; the index of
 * each attribute in a set is its position there.
 */
public final class Styleables {

    public static final int[] SettingsItemView = R.styleable.SettingsItemView;
    public static final int[] SettingsNavigationView = R.styleable.SettingsNavigationView;

    private Styleables() {
    }
}
