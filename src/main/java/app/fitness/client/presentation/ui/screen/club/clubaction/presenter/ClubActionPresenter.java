package app.fitness.client.presentation.ui.screen.club.clubaction.presenter;

import app.fitness.common.domain.model.data.product.Product;
import app.presentation.base.Presenter;

/**
 * Club action screen: shows the product of the club action; from an error the user can try again
 * or open the settings. isRunning is true while the action is going on.
 */
public final class ClubActionPresenter implements Presenter<ClubActionPresenter.ClubActionView> {

    public interface ClubActionView {
        void openSettings();

        void showProduct(Product product);

        void showError();
    }

    public ClubActionView view;
    public boolean isRunning;
    /** The product shown last, shown again when the user retries after an error. */
    public Product product;

    @Override
    public void onViewCreated(ClubActionView view) {
        this.view = view;
    }

    public void showProduct(Product product) {
        this.product = product;
        isRunning = true;
        view.showProduct(product);
    }

    /** The action failed: it stops and the view offers to try again. */
    public void onError() {
        isRunning = false;
        view.showError();
    }

    /** Tries again with the product shown last; without one there is nothing to retry. */
    public void onErrorButtonClick() {
        if (product != null) {
            showProduct(product);
        }
    }
}
