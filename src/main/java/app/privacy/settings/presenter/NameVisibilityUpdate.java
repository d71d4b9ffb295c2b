/*
 * Kotlin one-argument callback for name visibility. It sets the presenter's user-privacy model to
 * the chosen option's technical value, then has the view show that option as the visible-name
 * choice.
 */
package app.privacy.settings.presenter;

import app.privacy.settings.model.PrivacyValueOption;
import kotlin.Unit;

public final class NameVisibilityUpdate extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<PrivacyValueOption, Unit> {
    public final UserPrivacySettingsPresenter presenter;

    public NameVisibilityUpdate(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        super(1);
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PrivacyValueOption privacyValueOption) {
        PrivacyValueOption privacyValueOption2 = privacyValueOption;
        // A null option leads to checkNotNullParameter throwing a NullPointerException, so the
        // final throw is never reached.
        if (privacyValueOption2 != null) {
            UserPrivacySettingsPresenter.getUserPrivacy(this.presenter).setVisible_name(privacyValueOption2.getTechnicalValue());
            this.presenter.getView().showVisibleName(privacyValueOption2);
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "");
        throw null;
    }
}
