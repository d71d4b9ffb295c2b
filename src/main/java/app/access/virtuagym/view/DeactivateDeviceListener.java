/*
 * Handles the buttons of the confirmation asking whether to deactivate another install. On confirm
 * it closes the device picker if it is still open, then repeats the login with the presenter's
 * stored email and password plus the chosen install's guid. Cancel only cancels the dialog.
 */
package app.access.virtuagym.view;

import android.app.Dialog;

import velrato.android.common.structure.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.dialog.base.confirm.ConfirmDialogListener;

public final class DeactivateDeviceListener implements ConfirmDialogListener {
    public final InstallAvailableForSwapJsonModel device;
    public final AccessView view;
    
    @Override
    public void onConfirm(@Nullable
    android.app.Dialog dialog) {
        AccessPresenter presenter = AccessView.access$getPresenter$p(view);
        // The picker is read from the presenter's bound view rather than from the view field.
        AccessView accessView = (AccessView) presenter.view;
        Dialog pickerDialog = accessView.devicePickerDialog;
        // The isShowing check skips dismissing a picker that is already closed, and the reference
        // is cleared only when it was showing.
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            accessView.devicePickerDialog = null;
        }
        // Log in again, swapping out the chosen device.
        presenter.login(presenter.email, presenter.password, device.getInstall_guid());
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onCancel(@Nullable
    android.app.Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
    
    public DeactivateDeviceListener(@NotNull
    AccessView view, @NotNull
    InstallAvailableForSwapJsonModel device) {
        super();
        this.view = view;
        this.device = device;
    }
}
