package velrato.android.common.structure.presentation.screen.pro.pricing.view;

import app.fit.common.structure.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import app.fit.common.ui.dialog.DialogHelper;

public class ProPricingActivity {
    public DialogHelper dialogHelper;
    public ProPricingPresenter proPricingPresenter;
}
