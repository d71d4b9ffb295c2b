/*
 * Static factories and field setters for SessionController and SessionSettings. A caller creates
 * the instance with newSessionController or newSessionSettings, then calls the inject methods.
 * Each setter assigns exactly one public field without checks, so passing null clears that field,
 * and a field never injected stays null.
 */
package app.platform.client.ui.screens.features.session;

import app.platform.client.ui.screens.features.session.domain.settings.SessionSettings;
import app.di.module.ContextModule;
import app.platform.features.training.statistics.cache.store.local.TrainingCache;
import club.solbevex.ClubFeatureFlags;

public class SessionInjections {
    public static void injectClubFeatureFlags(SessionController instance, ClubFeatureFlags value) {
        instance.clubFeatureFlags = value;
    }

    /**
     * Unlike the other setters, this one writes to SessionSettings, and its value is an untyped
     * Object.
     */
    public static void injectClubFeatures(SessionSettings instance, Object value) {
        instance.clubFeatures = value;
    }

    public static void injectContextModule(SessionController instance, ContextModule value) {
        instance.contextModule = value;
    }

    public static void injectSessionSettings(SessionController instance, SessionSettings value) {
        instance.sessionSettings = value;
    }

    public static void injectTrainingCache(SessionController instance, TrainingCache value) {
        instance.trainingCache = value;
    }

    public static SessionController newSessionController() {
        return new SessionController();
    }

    public static SessionSettings newSessionSettings() {
        return new SessionSettings();
    }
}
