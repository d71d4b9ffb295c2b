/*
 * A plain holder of three public fields (a DialogHelper, an EventBus and a GrantAccessPresenter),
 * each set from outside; it has no methods.
 */
package velrato.android.common.structure.presentation.screen.grantaccess.view;

import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.presentation.screen.grantaccess.presenter.GrantAccessPresenter;
import app.fit.common.ui.dialog.DialogHelper;

public class GrantAccessSettingsActivity {
    public DialogHelper dialogHelper;
    public EventBus eventBus;
    public GrantAccessPresenter grantAccessPresenter;
}
