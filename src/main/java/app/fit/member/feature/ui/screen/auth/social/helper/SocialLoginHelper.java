/*
 * Holds a DialogHelper, an EventBus and a FragmentActivity in public fields; ProgressInteractor
 * references it.
 */
package app.fit.member.feature.ui.screen.auth.social.helper;

import androidx.fragment.app.FragmentActivity;
import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.ui.dialog.DialogHelper;

public class SocialLoginHelper {
    public DialogHelper dialogHelper;
    public EventBus eventBus;
    public FragmentActivity fragmentActivity;
}
