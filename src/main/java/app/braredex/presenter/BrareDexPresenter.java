/*
 * Drives the connection-list screen. updateConnectionList takes the combined items from
 * ConnectionListModel and passes them to BrareDexView, and the card, button and switch handlers
 * branch on each item's concrete class to reach the NeoHealth or Google Fit sub-presenter. The
 * view, model and sub-presenter fields are public and must be set from outside before any handler
 * runs; if one is null, the handler throws UninitializedPropertyAccessException naming that field.
 * NeoHealth and Google Fit switch changes end with a list refresh, either at once or after 200 ms.
 * ConnectionUpdateRunnable and the Action1 subscriber classes reuse updateConnectionList for
 * delayed or event-driven refreshes.
 */
package app.braredex.presenter;

import android.os.Handler;

import app.analytics.AnalyticsTracker;
import app.braredex.googlefit.model.GoogleFitConnectionListItem;
import app.braredex.googlefit.presenter.GoogleFitConnectCallback;
import app.braredex.googlefit.presenter.GoogleFitBrareDexPresenter;
import app.braredex.model.ConnectionListItem;
import app.braredex.model.ConnectionListModel;
import app.braredex.neohealth.model.NeoHealthConnectionListItem;
import app.braredex.neohealth.presenter.NeoHealthBrareDexPresenter;
import app.device.Device;
import app.dialog.model.DialogModel;
import app.googlefit.GoogleFitInteractor;
import app.neohealth.device.go.NeoHealthGoServiceBus;
import app.neohealth.device.one.NeoHealthOneServiceBus;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import ui.dialog.DialogFactory;
import shared.ui.dialog.support.DialogHelper;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

public final class BrareDexPresenter implements ScreenPresenter<BrareDexPresenter.BrareDexView> {
    public AnalyticsTracker analyticsInteractor;
    public GoogleFitBrareDexPresenter googleFitBrareDexPresenter;
    public ConnectionListModel model;
    public NeoHealthBrareDexPresenter neoHealthBrareDexPresenter;
    public NeoHealthGoServiceBus neoHealthGoServiceBus;
    public NeoHealthOneServiceBus neoHealthOneServiceBus;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public BrareDexView view;

    /**
     * Implemented by the screen. The int pairs passed to showErrorDialog and showSnackbar are
     * Android string resource ids, as in the BLE error call in onSwitchChanged.
     */
    public interface BrareDexView {
        void hideLoading();

        void showConnectionItems(List<ConnectionListItem> list);

        void showDialog(DialogModel dialogModel);

        void showErrorDialog(int i, int i2);

        void showMessage(String str);

        void showSnackbar(int i, int i2);
    }

    /**
     * Rebuilds the full list from the model on every call and hands it to the view synchronously,
     * with no diffing or caching here. The view is checked before the model, so if both are unset
     * the exception names view.
     */
    public final void updateConnectionList() {
        BrareDexView brareDexView = this.view;
        if (brareDexView != null) {
            ConnectionListModel connectionListModel = this.model;
            if (connectionListModel != null) {
                List<ConnectionListItem> connectionItems = connectionListModel.getConnectionItems();
                Intrinsics.checkExpressionValueIsNotNull(connectionItems, "model.connectionListItems");
                brareDexView.showConnectionItems(connectionItems);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    /**
     * Routes by concrete item type. NeoHealth items go to their sub-presenter. Google Fit items
     * are handled here: the sub-presenter's dialogFactory shows a message dialog with the Google
     * Fit name and description strings. Items of any other type are ignored without error.
     */
    public final void onCardClicked(ConnectionListItem connectionListItem) {
        Intrinsics.checkParameterIsNotNull(connectionListItem, "item");
        if (connectionListItem instanceof NeoHealthConnectionListItem) {
            NeoHealthBrareDexPresenter neoHealthBrareDexPresenter2 = this.neoHealthBrareDexPresenter;
            if (neoHealthBrareDexPresenter2 != null) {
                neoHealthBrareDexPresenter2.onCardClicked((NeoHealthConnectionListItem) connectionListItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neoHealthBrareDexPresenter");
                throw null;
            }
        } else if (connectionListItem instanceof GoogleFitConnectionListItem) {
            GoogleFitBrareDexPresenter googleFitBrareDexPresenter2 = this.googleFitBrareDexPresenter;
            if (googleFitBrareDexPresenter2 != null) {
                DialogFactory dialogFactory = googleFitBrareDexPresenter2.dialogFactory;
                if (dialogFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                    throw null;
                }
                DialogHelper.showMessageDialog(R.string.google_fit_name, dialogFactory, R.string.google_fit_description_v2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleFitBrareDexPresenter");
                throw null;
            }
        }
    }

    /**
     * Only NeoHealth items react to the left button; any other item type, Google Fit included,
     * does nothing.
     */
    public final void onLeftButtonClicked(ConnectionListItem connectionListItem) {
        Intrinsics.checkParameterIsNotNull(connectionListItem, "item");
        if (connectionListItem instanceof NeoHealthConnectionListItem) {
            NeoHealthBrareDexPresenter neoHealthBrareDexPresenter2 = this.neoHealthBrareDexPresenter;
            if (neoHealthBrareDexPresenter2 != null) {
                neoHealthBrareDexPresenter2.onLeftButtonClicked((NeoHealthConnectionListItem) connectionListItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neoHealthBrareDexPresenter");
                throw null;
            }
        }
    }

    /**
     * Like onLeftButtonClicked, only NeoHealth items are forwarded.
     */
    public final void onRightButtonClicked(ConnectionListItem connectionListItem) {
        Intrinsics.checkParameterIsNotNull(connectionListItem, "item");
        if (connectionListItem instanceof NeoHealthConnectionListItem) {
            NeoHealthBrareDexPresenter neoHealthBrareDexPresenter2 = this.neoHealthBrareDexPresenter;
            if (neoHealthBrareDexPresenter2 != null) {
                neoHealthBrareDexPresenter2.onRightButtonClicked((NeoHealthConnectionListItem) connectionListItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neoHealthBrareDexPresenter");
                throw null;
            }
        }
    }

    /**
     * z is the switch's new checked state. A NeoHealth device without BLE support is refused
     * before the sub-presenter sees the change: an error dialog is shown and the list is rebuilt
     * from the model, so the rows again reflect what the items report rather than the user's
     * toggle.
     */
    public final void onSwitchChanged(ConnectionListItem connectionListItem, boolean z) {
        Intrinsics.checkParameterIsNotNull(connectionListItem, "item");
        if (connectionListItem instanceof NeoHealthConnectionListItem) {
            NeoHealthConnectionListItem neoHealthConnectionListItem = (NeoHealthConnectionListItem) connectionListItem;
            Device device = neoHealthConnectionListItem.device;
            // item.device must be non-null here; the check throws at this point rather than
            // letting hasBleSupport fail.
            Intrinsics.checkExpressionValueIsNotNull(device, "item.device");
            if (device.hasBleSupport()) {
                NeoHealthBrareDexPresenter neoHealthBrareDexPresenter2 = this.neoHealthBrareDexPresenter;
                if (neoHealthBrareDexPresenter2 != null) {
                    neoHealthBrareDexPresenter2.onSwitchChanged(neoHealthConnectionListItem, z);
                    // Turning a switch on refreshes at once. Turning it off delays the refresh by
                    // 200 ms through ConnectionUpdateRunnable, so the list is rebuilt that long
                    // after the sub-presenter handled the change.
                    if (z) {
                        updateConnectionList();
                    } else {
                        // new Handler() binds to the calling thread's Looper. This path must
                        // therefore run on a Looper thread, such as the main thread, which is also
                        // where the delayed refresh will run.
                        new Handler().postDelayed(new ConnectionUpdateRunnable(this), 200);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("neoHealthBrareDexPresenter");
                    throw null;
                }
            } else {
                BrareDexView brareDexView = this.view;
                if (brareDexView != null) {
                    brareDexView.showErrorDialog(R.string.unable_to_connect, R.string.error_need_ble_support_to_connect);
                    updateConnectionList();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else if (connectionListItem instanceof GoogleFitConnectionListItem) {
            GoogleFitBrareDexPresenter googleFitBrareDexPresenter2 = this.googleFitBrareDexPresenter;
            if (googleFitBrareDexPresenter2 != null) {
                // Google Fit switches call the interactor directly: turning on passes a
                // GoogleFitConnectCallback bound to the sub-presenter, and turning off
                // disconnects.
                if (z) {
                    GoogleFitInteractor googleFitInteractor = googleFitBrareDexPresenter2.googleFitInteractor;
                    if (googleFitInteractor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleFitInteractor");
                        throw null;
                    }
                    googleFitInteractor.connect(new GoogleFitConnectCallback(googleFitBrareDexPresenter2));
                } else {
                    GoogleFitInteractor googleFitInteractor = googleFitBrareDexPresenter2.googleFitInteractor;
                    if (googleFitInteractor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleFitInteractor");
                        throw null;
                    }
                    googleFitInteractor.disconnect();
                }
                // Either way the list then refreshes after 200 ms, whatever the connect or
                // disconnect outcome. This anonymous Runnable does the same as
                // ConnectionUpdateRunnable and needs a Looper in the same way.
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        BrareDexPresenter.this.updateConnectionList();
                    }
                }, 200);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("googleFitBrareDexPresenter");
            throw null;
        }
    }
}
