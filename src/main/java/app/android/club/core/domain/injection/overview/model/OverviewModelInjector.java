/*
 * newInstance builds an OverviewModel, and injectClubInteractor sets its clubInteractor, which
 * stays null until that call.
 */
package app.android.club.core.domain.injection.overview.model;

import app.android.club.core.domain.model.overview.OverviewModel;
import app.android.common.core.domain.interactor.club.ClubInteractor;

public final class OverviewModelInjector {
    public static void injectClubInteractor(OverviewModel instance, ClubInteractor value) {
        instance.clubInteractor = value;
    }

    public static OverviewModel newInstance() {
        return new OverviewModel();
    }
}
