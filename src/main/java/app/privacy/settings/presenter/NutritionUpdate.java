package app.privacy.settings.presenter;

import app.privacy.settings.model.PrivacyValueOption;
import j1.p;

public final class NutritionUpdate extends j1.w.c.j implements j1.w.b.l<PrivacyValueOption, p> {
    public final UserPrivacySettingsPresenter presenter;

    public NutritionUpdate(UserPrivacySettingsPresenter userPrivacySettingsPresenter) {
        super(1);
        this.presenter = userPrivacySettingsPresenter;
    }

    @Override // j1.w.b.l
    public p invoke(PrivacyValueOption privacyValueOption) {
        PrivacyValueOption privacyValueOption2 = privacyValueOption;
        if (privacyValueOption2 != null) {
            UserPrivacySettingsPresenter.getUserPrivacy(this.presenter).setView_nutrition(privacyValueOption2.getTechnicalValue());
            this.presenter.getView().showNutrition(privacyValueOption2);
            return p.a;
        }
        j1.w.c.i_2.a("");
        throw null;
    }
}
