package velrato.android.common.structure.presentation.screen.pro.features.view;

import app.fit.common.structure.presentation.screen.pro.features.presenter.ProFeaturesPresenter;

public class ProFeaturesActivity {
    public ProFeaturesPresenter proFeaturesPresenter;
}
