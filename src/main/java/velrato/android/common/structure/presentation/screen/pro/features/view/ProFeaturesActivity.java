/*
 * Screen listing the pro features. onCreate inflates the layout, lets the activity graph fill
 * proFeaturesPresenter, wires the become-pro button to the presenter and only then hands itself to
 * the presenter as its view. From there the presenter drives the screen through the View
 * callbacks: it shows the pro status, opens the pricing screen or closes.
 */
package velrato.android.common.structure.presentation.screen.pro.features.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.di.component.ActivityGraph;
import app.fit.common.structure.presentation.screen.pro.features.presenter.ProFeaturesPresenter;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.virtuagym.pro.exerk.R;

/** What pro brings; its button leads a user who is not pro to the pricing screen. */
public class ProFeaturesActivity extends BaseActivity implements ProFeaturesPresenter.View {
    /**
     * Filled by injectProFeatures in onCreate and null until then, so the click listener and
     * onViewCreated must only run after injection.
     */
    public ProFeaturesPresenter proFeaturesPresenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProFeaturesActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_features);
        ((ActivityGraph) AppComponentHolder.getApplicationComponent(this)).injectProFeatures(this);
        findViewById(R.id.become_pro_button).setOnClickListener(v -> proFeaturesPresenter.onBecomeProClicked());
        // Runs last so that the presenter's first callbacks find the layout inflated and the
        // button already wired.
        proFeaturesPresenter.onViewCreated(this);
    }

    /**
     * Picks the active or the inactive string resource from the flag; the text view comes from the
     * layout set in onCreate.
     */
    @Override
    public void showProStatus(boolean pro) {
        ((TextView) findViewById(R.id.pro_account_status)).setText(pro ? R.string.pro_account_active : R.string.pro_account_inactive);
    }

    @Override
    public void openPricing() {
        startActivity(ProPricingActivity.createIntent(this));
    }

    @Override
    public void close() {
        finish();
    }
}
