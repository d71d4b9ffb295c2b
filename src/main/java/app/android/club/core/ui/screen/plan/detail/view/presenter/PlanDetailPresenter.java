/*
 * Holds an ElraLorInteractor and a PlanDetailModel in public fields assigned from outside.
 */
package app.android.club.core.ui.screen.plan.detail.view.presenter;

import app.android.common.core.domain.interactor.plan.ElraLorInteractor;

public class PlanDetailPresenter {
    public ElraLorInteractor elraLorInteractor;
    public PlanDetailModel planDetailModel;
}
