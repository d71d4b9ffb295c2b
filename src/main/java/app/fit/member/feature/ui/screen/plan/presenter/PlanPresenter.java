/*
 * Wires the plan screen's parts as public fields: device sync, loader, uploader, a navigator and a
 * ProgressInteractor, a type that PlanLoader and PlanUploader also hold.
 */
package app.fit.member.feature.ui.screen.plan.presenter;

import app.fit.member.feature.ui.flow.FlowNavigator;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import app.fit.member.feature.ui.screen.plan.PlanDeviceSync;

public class PlanPresenter {
    public PlanDeviceSync deviceSync;
    public FlowNavigator flowNavigator;
    public PlanLoader planLoader;
    public PlanUploader planUploader;
    public ProgressInteractor progressInteractor;
}
