/*
 * Holds a model and user details in public fields, both null until assigned from outside.
 */
package app.fit.common.structure.presentation.screen.devsettings.presenter;

import app.fit.common.structure.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.structure.domain.UserDetails;

public class DevSettingsPresenter {
    public DevSettingsModel model;
    public UserDetails userDetails;
}
