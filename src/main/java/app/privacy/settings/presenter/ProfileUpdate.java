package app.privacy.settings.presenter;

import app.privacy.settings.model.PrivacyValueOption;
import j1.p;

public final class ProfileUpdate extends j1.w.c.j implements j1.w.b.l<PrivacyValueOption, p> {
    public final UserPrivacySettingsPresenter presenter;

    public ProfileUpdate(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        super(1);
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // j1.w.b.l
    public p invoke(PrivacyValueOption privacyValueOption) {
        PrivacyValueOption privacyValueOption2 = privacyValueOption;
        if (privacyValueOption2 != null) {
            UserPrivacySettingsPresenter.getUserPrivacy(this.presenter).setView_profile(privacyValueOption2.getTechnicalValue());
            this.presenter.getView().showViewProfile(privacyValueOption2);
            return p.a;
        }
        j1.w.c.i_2.a("");
        throw null;
    }
}
