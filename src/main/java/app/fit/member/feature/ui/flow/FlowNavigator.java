/*
 * Holds a FlowDialogHelper, an empty FlowState, a ProgressInteractor and several helpers. The
 * progressInteractor field here and the one inside flowDialogHelper are separate fields, pointing
 * to one object only if callers set both.
 */
package app.fit.member.feature.ui.flow;

import android.content.Context;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.presentation.string.StringHelper;
import velrato.android.common.structure.domain.UserDetails;

public class FlowNavigator {
    public ActivityFormatter activityFormatter;
    public Context context;
    public FlowDialogHelper flowDialogHelper;
    public FlowState flowState;
    public ProgressInteractor progressInteractor;
    public StringHelper stringHelper;
    public UserDetails userDetails;
}
