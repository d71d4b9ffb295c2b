/*
 * A plain holder: one public DevSettingsPresenter field, set from outside, and no methods.
 */
package velrato.android.common.structure.presentation.screen.devsettings.view;

import app.fit.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter;

public class DevSettingsActivity {
    public DevSettingsPresenter presenter;
}
