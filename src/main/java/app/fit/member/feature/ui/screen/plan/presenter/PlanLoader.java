/*
 * Groups a DialogHelper, the PlanInteractor and a ProgressInteractor as public fields, and
 * PlanPresenter holds one through planLoader.
 */
package app.fit.member.feature.ui.screen.plan.presenter;

import app.fit.common.ui.dialog.DialogHelper;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import app.fit.member.feature.ui.screen.plan.PlanInteractor;

public class PlanLoader {
    public DialogHelper dialogHelper;
    public PlanInteractor planInteractor;
    public ProgressInteractor progressInteractor;
}
