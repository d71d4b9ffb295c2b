/*
 * Price screen for the pro membership. onCreate inflates the layout, lets the activity graph
 * inject dialogHelper and proPricingPresenter, wires the pro button to onBuyClicked and then
 * registers itself as the presenter's view. The presenter answers with one of four states: pricing
 * with the button visible, already pro or purchased with the button gone, or a failure message
 * shown in a dialog.
 */
package velrato.android.common.structure.presentation.screen.pro.pricing.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.di.component.ActivityGraph;
import app.fit.common.structure.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import app.fit.common.ui.dialog.DialogHelper;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

/** The pro membership's price and buy button; buying goes through the store's purchase check. */
public class ProPricingActivity extends BaseActivity implements ProPricingPresenter.View {
    public DialogHelper dialogHelper;
    /**
     * Set by injectProPricing; onViewCreated and the click listener both depend on it being filled
     * first.
     */
    public ProPricingPresenter proPricingPresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProPricingActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_pricing);
        ((ActivityGraph) AppComponentHolder.getApplicationComponent(this)).injectProPricing(this);
        findViewById(R.id.pro_button).setOnClickListener(v -> proPricingPresenter.onBuyClicked());
        proPricingPresenter.onViewCreated(this);
    }

    @Override
    public void showPricing() {
        ((TextView) findViewById(R.id.pro_summary)).setText(R.string.pro_pricing_summary);
        findViewById(R.id.pro_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlreadyPro() {
        ((TextView) findViewById(R.id.pro_summary)).setText(R.string.pro_already);
        // With the button gone, no further buy click can reach the presenter.
        findViewById(R.id.pro_button).setVisibility(View.GONE);
    }

    @Override
    public void showPurchased() {
        ((TextView) findViewById(R.id.pro_summary)).setText(R.string.pro_purchased);
        findViewById(R.id.pro_button).setVisibility(View.GONE);
    }

    @Override
    public void showPurchaseFailed() {
        // Leaves the summary and the button as they were, so the buy button stays available after
        // a failure.
        dialogHelper.showMessage(getString(R.string.pro_purchase_failed));
    }
}
