/*
 * Holds an Android Context, a DialogHelper, a ProgressInteractor, a PlanRequester and a
 * ResourceRetriever as public fields, and no methods use them.
 */
package app.fit.member.feature.ui.screen.plan.presenter;

import android.content.Context;
import app.fit.member.feature.domain.api.plan.requester.PlanRequester;
import app.fit.common.ui.dialog.DialogHelper;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import app.resources.ResourceRetriever;

public class PlanUploader {
    public Context context;
    public DialogHelper dialogHelper;
    public ProgressInteractor progressInteractor;
    public PlanRequester requester;
    public ResourceRetriever resourceRetriever;
}
