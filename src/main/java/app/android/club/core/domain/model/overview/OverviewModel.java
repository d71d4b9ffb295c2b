/*
 * Holds the ClubInteractor that OverviewModelInjector assigns; OverviewPresenter keeps one of
 * these.
 */
package app.android.club.core.domain.model.overview;

import app.android.common.core.domain.interactor.club.ClubInteractor;

public class OverviewModel {
    public ClubInteractor clubInteractor;
}
