/*
 * Gathers AppUtils, the club API repository and the OverviewModel in public fields, which stay
 * null until assigned from outside.
 */
package app.android.club.core.ui.screen.overview.list.presenter;

import app.android.club.core.domain.api.club.repository.ClubApiRepository;
import app.android.club.core.domain.model.overview.OverviewModel;
import app.android.common.core.domain.AppUtils;

public class OverviewPresenter {
    public AppUtils appUtils;
    public ClubApiRepository clubApiRepository;
    public OverviewModel overviewModel;
}
