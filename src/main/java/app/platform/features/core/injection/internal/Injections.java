/*
 * Static helpers: one builds a HabitNavigator, one sets its clubFeatures field, and one stores an
 * AuthModule in a static field shared by all callers. Each injectAuthModule call replaces the
 * earlier module.
 */
package app.platform.features.core.injection.internal;

import app.platform.features.training.auth.settings.AuthModule;
import habits.navigation.HabitNavigator;

public class Injections {
    public static void injectClubFeatures(HabitNavigator instance, Object value) {
        instance.clubFeatures = value;
    }

    public static HabitNavigator newHabitNavigator() {
        return new HabitNavigator();
    }

    /** The auth module of the training features, once built. */
    public static AuthModule authModule;

    public static void injectAuthModule(AuthModule module) {
        authModule = module;
    }
}
