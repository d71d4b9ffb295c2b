/*
 * Holds an activity, a dialog helper, a resource retriever and user details in public fields; each
 * stays null until assigned from outside.
 */
package app.fit.common.structure.presentation.component.dialog.alert;

import android.app.Activity;
import app.fit.common.ui.dialog.DialogHelper;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;

public class DialogNavigator {
    public Activity activity;
    public DialogHelper dialogHelper;
    public ResourceRetriever resourceRetriever;
    public UserDetails userDetails;
}
