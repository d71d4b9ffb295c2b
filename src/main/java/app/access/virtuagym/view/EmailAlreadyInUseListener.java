/*
 * Handles the buttons of the email-already-in-use dialog. Confirming logs in with the email and
 * password the presenter kept. Unlike the device swap, it passes a null install guid. Cancel only
 * dismisses the dialog.
 */
package app.access.virtuagym.view;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.dialog.base.confirm.ConfirmDialogListener;

public final class EmailAlreadyInUseListener implements ConfirmDialogListener {
    public final AccessView view;
    
    @Override
    public void onConfirm(@Nullable
    android.app.Dialog dialog) {
        AccessPresenter presenter = AccessView.access$getPresenter$p(view);
        presenter.login(presenter.email, presenter.password, null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onCancel(@Nullable
    android.app.Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    public EmailAlreadyInUseListener(@NotNull
    AccessView view) {
        super();
        this.view = view;
    }
}
