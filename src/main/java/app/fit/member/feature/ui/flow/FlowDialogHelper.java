/*
 * Holds an Activity, a dialog navigator, a ProgressInteractor, a resource retriever and a string
 * helper as public fields. FlowNavigator keeps one of these and also its own ProgressInteractor.
 */
package app.fit.member.feature.ui.flow;

import android.app.Activity;
import app.fit.common.structure.presentation.component.dialog.alert.DialogNavigator;
import app.fit.common.structure.presentation.string.StringHelper;
import app.resources.ResourceRetriever;

public class FlowDialogHelper {
    public Activity activity;
    public DialogNavigator dialogNavigator;
    public ProgressInteractor progressInteractor;
    public ResourceRetriever resourceRetriever;
    public StringHelper stringHelper;
}
