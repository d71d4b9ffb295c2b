package app.fitness.client.presentation.ui.screen.club.clubaction.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.fitness.client.presentation.ui.screen.club.clubaction.presenter.ClubActionPresenter;
import app.fitness.common.domain.model.data.product.Product;
import app.ids.ViewIds;
import unnamed.ClubActionClickListener;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The club action screen, host of ClubActionClickListener: its settings (0), the retry after an
 * error (1) and a new product (2), shown in the product form with the club's currency sign.
 */
public class ClubActionActivity extends FitnessBaseActivity implements ClubActionHost, ClubActionPresenter.ClubActionView {

    /** The controls, in the order of ClubActionClickListener's action ids. */
    private static final int[] ACTION_VIEWS = {ViewIds.settings, R.id.club_action_retry, ViewIds.add_product_holder};

    public final ClubActionPresenter presenter = new ClubActionPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_action);
        presenter.onViewCreated(this);
        for (int i = 0; i < ACTION_VIEWS.length; i++) {
            findViewById(ACTION_VIEWS[i]).setOnClickListener(new ClubActionClickListener(i, this));
        }
    }

    @Override
    public ClubActionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void openSettings() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    @Override
    public void showProduct(Product product) {
        // ClubActionClickListener shows a new product without the presenter: remembered for the retry
        presenter.product = product;
        findViewById(ViewIds.error).setVisibility(View.GONE);
        findViewById(ViewIds.product_holder).setVisibility(View.VISIBLE);
        ((EditText) findViewById(ViewIds.input_product_name)).setText(product.name);
        EditText price = findViewById(ViewIds.input_product_price);
        price.setText(product.getFormattedPrice());
        price.setHint(product.currencySign);
    }

    @Override
    public void showError() {
        findViewById(ViewIds.product_holder).setVisibility(View.GONE);
        findViewById(ViewIds.error).setVisibility(View.VISIBLE);
    }
}
