/*
 * Loads body composition data for a card and pushes it to the card view. The Navigator, SyncBus,
 * interactor, Onyx, user details and view fields are public and set from outside before use.
 * updateData subscribes to the interactor's loaded signal. On each emission it checks whether the
 * card should be hidden, then fills the view with chart items, body water, list items and weight
 * text. Each required field is checked on access and throws UninitializedPropertyAccessException
 * if it was never set.
 */
package app.bodycomposition.card.presenter;

import app.bodycomposition.card.helpers.BodyCompositionInteractor;
import app.data.common.DefaultErrorHandler;
import app.navigation.Navigator;
import app.presentation.base.Presenter;
import app.resource.drawable.neohealth.NeoHealthOnyx;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import app.water.animation.detail.BodyCompositionDetail;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.functions.Action1;

public final class BodyCompositionCardPresenter implements Presenter<BodyCompositionCardPresenter.BodyCompositionCardView> {
    public SyncBus syncBus;
    public NeoHealthOnyx neoHealthOnyx;
    public BodyCompositionInteractor bodyCompositionInteractor;
    public UserDetails userDetails;
    public Navigator navigator;
    public BodyCompositionCardView view;
    /**
     * Holds every subscription made by updateData; each call adds one more.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Starts as an empty list so it is never null before the first emission.
     */
    public List<PieChartItem> chartItems = EmptyList.INSTANCE;

    public final void updateData() {
        rx.subscriptions.CompositeSubscription compositeSubscription = this.subscriptions;
        if (bodyCompositionInteractor != null) {
            // Load errors go to DefaultErrorHandler instead of reaching this callback.
            compositeSubscription.add(bodyCompositionInteractor.observeLoaded().subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    BodyCompositionCardPresenter presenter = BodyCompositionCardPresenter.this;
                    BodyCompositionInteractor interactor = presenter.bodyCompositionInteractor;
                    if (interactor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bodyCompositionInteractor");
                        throw null;
                    }
                    // The count is taken again on every emission, so it follows the interactor's
                    // current data.
                    int amountOfTrackedValues = interactor.trackedValues.size();
                    NeoHealthOnyx onyx = presenter.neoHealthOnyx;
                    if (onyx == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("neoHealthOnyx");
                        throw null;
                    }
                    // Hide the card when there is too little data to show
                    if (!onyx.isConnected() && amountOfTrackedValues < 2) {
                        UserDetails details = presenter.userDetails;
                        if (details == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                        // Hiding needs all three conditions: for example, one tracked value, Onyx
                        // disconnected and body composition disabled hides the card, while two
                        // tracked values keep it shown.
                        if (!details.isBodyCompositionEnabled()) {
                            BodyCompositionCardView cardView = presenter.view;
                            if (cardView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                            cardView.hideCard();
                        }
                    }
                    // The view is still filled after hideCard, so a hidden card holds the latest
                    // data.
                    presenter.chartItems = interactor.getChartItems();
                    BodyCompositionCardView cardView = presenter.view;
                    if (cardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    cardView.setChartItems(presenter.chartItems);
                    float bodyWater = interactor.getBodyWater();
                    cardView.setBodyWater(bodyWater);
                    List<BodyCompositionDetail> listItems = interactor.getListItems();
                    cardView.setListItems(listItems);
                    cardView.setWeightText(interactor.getWeightText());
                }
            }, new DefaultErrorHandler()));
        } else {
            // Reached when updateData runs before the interactor is set; nothing is subscribed
            // then.
            Intrinsics.throwUninitializedPropertyAccessException("bodyCompositionInteractor");
            throw null;
        }
    }

    public interface BodyCompositionCardView {
        void hideCard();

        void setBodyWater(float bodyWater);

        void setListItems(List<BodyCompositionDetail> listItems);

        void setChartItems(List<PieChartItem> chartItems);

        void setWeightText(String weightText);
    }
}
