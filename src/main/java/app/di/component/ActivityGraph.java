package app.di.component;

import app.core.base.shared.injection.component.ScreenGraph;
import velrato.android.common.structure.presentation.screen.webpage.view.WebPageActivity;

/**
 * Injects the screens whose objects the activity graph builds.
 */
public interface ActivityGraph extends ScreenGraph {

    void injectWebPage(WebPageActivity activity);
}
