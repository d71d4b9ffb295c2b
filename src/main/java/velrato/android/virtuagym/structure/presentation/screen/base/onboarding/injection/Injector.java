/*
 * Static setters that each place one dependency on an onboarding activity field. The overload is
 * picked by the argument's type, so a caller makes one call per dependency, in any order.
 */
package velrato.android.virtuagym.structure.presentation.screen.base.onboarding.injection;

import app.navigation.Navigator;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;

/** Sets the onboarding screen's dependencies, one per call, from its graph. */
public final class Injector {

    /**
     * Private, since only the static methods are meant to be used.
     */
    private Injector() {
    }

    /**
     * No null check is made: passing null clears the field.
     */
    public static void inject(OnboardingActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void inject(OnboardingActivity activity, AccentColor accentColor) {
        activity.accentColor = accentColor;
    }

    public static void inject(OnboardingActivity activity, PrimaryColor primaryColor) {
        activity.primaryColor = primaryColor;
    }

    public static void inject(OnboardingActivity activity, DialogFactory dialogFactory) {
        activity.dialogFactory = dialogFactory;
    }
}
