/*
 * Holds AppUtils and the ProgressOverviewRetriever in public fields assigned from outside.
 */
package app.android.club.core.ui.screen.progress.overview.model;

import app.android.common.core.domain.AppUtils;

public class ProgressOverviewInteractor {
    public AppUtils appUtils;
    public ProgressOverviewRetriever progressOverviewRetriever;
}
