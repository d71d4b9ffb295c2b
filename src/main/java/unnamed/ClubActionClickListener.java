/*
 * Handles three taps on the club action screen, chosen by the action id. It opens settings through
 * the presenter's view, forwards an error-button tap to the presenter, or marks the presenter
 * running and shows a product carrying the primary club's currency sign.
 */
package unnamed;

import android.view.View;

import app.fitness.client.presentation.ui.screen.club.clubaction.presenter.ClubActionPresenter;
import app.fitness.client.presentation.ui.screen.club.clubaction.view.ClubActionHost;
import app.core.common.AppConfig;
import app.fitness.common.domain.model.data.product.Product;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks on the club action screen to its presenter; the action id picks the handler.
 */
public final class ClubActionClickListener implements View.OnClickListener {
    /**
     * 0 settings, 1 error button, 2 product; other ids raise a NullPointerException at throw null.
     */
    public final int actionId;
    /**
     * Cast to ClubActionHost in every case, so another type fails with ClassCastException only
     * when clicked.
     */
    public final Object host;

    public ClubActionClickListener(int actionId, Object host) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionId) {
            case  0: {
                ClubActionPresenter.ClubActionView view0 = ((ClubActionHost) host).getPresenter().view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view0.openSettings();
            }
            break;
            case  1: ((ClubActionHost) host).getPresenter().onErrorButtonClick();
            break;
            case  2: {
                ClubActionPresenter presenter = ((ClubActionHost) host).getPresenter();
                // isRunning is set before the view is checked, so it stays true even if the view
                // check below throws.
                presenter.isRunning = true;
                ClubActionPresenter.ClubActionView view0 = presenter.view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // The currency sign is read from preferences under primary_club.currency_sign with
                // null as the fallback, so a missing key yields a null third argument.
                view0.showProduct(new Product("", null, AppConfig.preferences.getString("primary_club.currency_sign", null)));
            }
            break;
            default:
                throw null;
        }
    }
}
