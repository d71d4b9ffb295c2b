/*
 * Has no members; PlanDetailPresenter keeps one in its planDetailModel field.
 */
package app.android.club.core.ui.screen.plan.detail.view.presenter;

public class PlanDetailModel {
}
