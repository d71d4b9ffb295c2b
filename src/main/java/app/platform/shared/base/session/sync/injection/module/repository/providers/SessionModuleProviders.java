package app.platform.shared.base.session.sync.injection.module.repository.providers;

import app.platform.client.injection.module.ClubFeaturesModule;
import app.platform.client.ui.screens.features.session.SessionController;

public class SessionModuleProviders {
    /** The session repository is the wired session controller itself. */
    public static Object provideSessionRepository(ClubFeaturesModule module, SessionController controller) {
        return controller;
    }
}
