/*
 * Runs on each call, ignores the emitted value and branches on the presenter's NetworkDetector.
 * When there is a connection, it shows a list dialog of image pick options, and
 * ImagePickOptionListener handles the choice. Without one, it shows a message dialog saying the
 * action needs a network, and DialogButtonListener handles the dialog's button. Both paths read
 * injected fields on the presenter and the view's dialogFactory, and throw an
 * uninitialized-property exception if any of them is still unset.
 */
package app.coach.home.account.presenter;

import velrato.android.virtuagym.pro.exerk.R;

import app.coach.home.account.view.CoachHomeAccountView;
import app.coach.home.account.view.DialogButtonListener;
import app.coach.home.account.view.ImagePickOptionListener;
import velrato.android.common.structure.data.network.NetworkDetector;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import ui.dialog.DialogFactory;
import ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;

public final class NetworkCheckAction<T> implements Action1<Object> {

    public final CoachHomeAccountPresenter presenter;

    public NetworkCheckAction(CoachHomeAccountPresenter coachHomeAccountPresenter) {
        this.presenter = coachHomeAccountPresenter;
    }

    @Override
    public final void call(Object obj) {
        CoachHomeAccountPresenter coachHomeAccountPresenter = this.presenter;
        NetworkDetector networkDetector = coachHomeAccountPresenter.networkDetector;
        if (networkDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
            throw null;
        }
        // Connectivity is checked on every call rather than stored, so a connection lost after an
        // earlier call is seen the next time the action runs.
        if (networkDetector.isConnected()) {
            CoachHomeAccountPresenter.View view = coachHomeAccountPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            CoachHomeAccountView coachHomeAccountView = (CoachHomeAccountView) view;
            String[] stringArray = coachHomeAccountView.getResources().getStringArray(R.array.image_pick_options);
            Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026array.image_pick_options)");
            // The resource array is copied into a new ArrayList for the dialog, and the entries
            // keep the order of the resource array.
            ArrayList<String> options = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
            DialogFactory dialogFactory = coachHomeAccountView.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            // The dialog is shown right away, and the listener is built over the same view that
            // owns the dialogFactory.
            dialogFactory.createListDialog(options, new ImagePickOptionListener(coachHomeAccountView), null).show();
        } else {
            CoachHomeAccountPresenter.View view = coachHomeAccountPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            CoachHomeAccountView coachHomeAccountView = (CoachHomeAccountView) view;
            DialogFactory dialogFactory = coachHomeAccountView.dialogFactory;
            if (dialogFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
            String message = coachHomeAccountView.getResources().getString(R.string.error_action_requires_network);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026_action_requires_network)");
            MessageDialog messageDialog = dialogFactory.createMessageDialog(message);
            // The listener is set after the dialog is created but before show(), and it receives
            // the dialog itself so it can act on that instance.
            messageDialog.listener = new DialogButtonListener(messageDialog);
            messageDialog.show();
        }
    }
}
