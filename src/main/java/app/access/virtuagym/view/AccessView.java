package app.access.virtuagym.view;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import velrato.android.common.structure.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.theme.color.PrimaryColorSource;
import app.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog;
import shared.ui.dialog.support.DialogHelper;
import ui.dialog.DialogFactory;
import ui.dialog.TextPairDialog;
import velrato.android.common.ui.dialog.LoadingDialog;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000b\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020\u001eH\u0016J\b\u0010 \u001a\u00020\nH\u0016J\b\u0010!\u001a\u00020\"H\u0016J\b\u0010#\u001a\u00020\u001cH\u0016J\b\u0010$\u001a\u00020\u001eH\u0016J\u0016\u0010%\u001a\u00020\u001e2\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001cJ\u0010\u0010&\u001a\u00020\u001e2\u0006\u0010'\u001a\u00020(H\u0016J\b\u0010)\u001a\u00020\u001eH\u0016J\u0012\u0010*\u001a\u00020\u001e2\b\u0010+\u001a\u0004\u0018\u00010\"H\u0016J\u0018\u0010,\u001a\u00020\u001e2\u0006\u0010-\u001a\u00020\"2\u0006\u0010.\u001a\u00020/H\u0016J\u0010\u00100\u001a\u00020\u001e2\u0006\u00101\u001a\u000202H\u0002J\b\u00103\u001a\u00020\u001eH\u0016J\u0010\u00104\u001a\u00020\u001e2\u0006\u00105\u001a\u00020\"H\u0016J\u0010\u00106\u001a\u00020\u001e2\u0006\u0010+\u001a\u00020\"H\u0002J\b\u00107\u001a\u00020\u001eH\u0016J\b\u00108\u001a\u00020\u001eH\u0016J\b\u00109\u001a\u00020\u001eH\u0016J\b\u0010:\u001a\u00020\u001eH\u0016J\b\u0010;\u001a\u00020\u001eH\u0016J\b\u0010<\u001a\u00020\u001eH\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0011\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006=", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$View;", "()V", "accentColor", "Ldigifit/android/common/structure/domain/branding/AccentColor;", "getAccentColor", "()Ldigifit/android/common/structure/domain/branding/AccentColor;", "setAccentColor", "(Ldigifit/android/common/structure/domain/branding/AccentColor;)V", "activity", "Landroidx/fragment/app/FragmentActivity;", "getActivity", "()Landroidx/fragment/app/FragmentActivity;", "setActivity", "(Landroidx/fragment/app/FragmentActivity;)V", "devicePickerDialog", "Ldigifit/android/virtuagym/structure/presentation/widget/dialog/limiteddevicelogin/LimitedDeviceItemPickerDialog;", "dialogFactory", "Ldigifit/android/common/ui/dialog/DialogFactory;", "getDialogFactory", "()Ldigifit/android/common/ui/dialog/DialogFactory;", "setDialogFactory", "(Ldigifit/android/common/ui/dialog/DialogFactory;)V", "loadingDialog", "Ldigifit/android/common/ui/dialog/LoadingDialog;", "presenter", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;", "settings", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Settings;", "dismissLimitedDeviceItemPickerDialog", "", "finish", "getFragmentActivity", "getMessage", "", "getSettings", "hideLoadingDialog", "onActivityCreated", "showDeactivateDeviceConfirmationDialog", "device", "Ldigifit/android/common/structure/domain/api/access/limiteddevice/InstallAvailableForSwapJsonModel;", "showEmailAlreadyInUseDialog", "showErrorDialog", "statusMessage", "showLimitedDeviceItemPickerDialog", "message", "limitedDeviceSwapJsonModel", "Ldigifit/android/common/structure/domain/api/access/limiteddevice/LimitedDeviceListJsonModel;", "showLoadingDialog", "messageId", "", "showLoggingInDialog", "showLogoutDialog", "logoutMessage", "showMessageDialog", "showNetworkErrorDialog", "showServerTimeoutDialog", "showSignupDialog", "showTooManyLoginAttemptsDialog", "showUnauthorizedDialog", "showUnlockedAccountDialog", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class AccessView implements AccessPresenter.View {
    public PrimaryColorSource accentColor;
    public AccessPresenter presenter;
    public DialogFactory dialogFactory;
    public AccessPresenter.Settings settings;
    public FragmentActivity activity;
    public LoadingDialog loadingDialog;
    public LimitedDeviceItemPickerDialog devicePickerDialog;

    public static final AccessPresenter access$getPresenter$p(AccessView view) {
        return view.presenter;
    }

    // Binds the presenter to this view and applies the start settings.
    public final void onActivityCreated(@NotNull
    AccessPresenter presenter, @NotNull
    AccessPresenter.Settings settings) {
        this.settings = settings;
        this.presenter = presenter;
        AccessPresenter accessPresenter = this.presenter;
        accessPresenter.view = this;
        accessPresenter.settings = this.settings;
        if (accessPresenter.settings.logoutOnStart) {
            if (accessPresenter.accessModel.userSession.isLoggedIn()) {
                accessPresenter.accessModel.userSession.logout().subscribe();
            }
        }
        String loggedOutMessage = ((AccessView) accessPresenter.view).activity.getIntent().getStringExtra("extra_logged_message");
        if (loggedOutMessage == null) {
            loggedOutMessage = "";
        }
        if (loggedOutMessage.length() > 0) {
            AccessView accessView = (AccessView) accessPresenter.view;
            accessView.dialogFactory.createMessageDialog(accessView.activity.getString(R.string.logged_out), loggedOutMessage).show();
        }
        if (accessPresenter.settings.isGoogleSmartLockEnabled) {
            accessPresenter.googleSmartLockPresenter.setListener(accessPresenter);
            if (accessPresenter.settings.isGoogleSmartLockAutoLoginEnabled) {
                accessPresenter.googleSmartLockPresenter.requestCredentials();
            }
        }
    }

    public final void initialize(AccessPresenter presenter, AccessPresenter.Settings settings) {
        onActivityCreated(presenter, settings);
    }

    public final void showMessageDialog(@NotNull
    String statusMessage) {
        dialogFactory.createMessageDialog(activity.getString(R.string.signuplogin_login_error), statusMessage).show();
    }

    @Override
    public void showNetworkErrorDialog() {
        showMessageDialog(activity.getString(R.string.error_action_requires_network));
    }

    @Override
    public void showServerTimeoutDialog() {
        String message = String.format(Locale.ENGLISH, "%s: %s %s",
                activity.getString(R.string.error),
                activity.getString(R.string.error_server_timeout),
                activity.getString(R.string.try_again_later));
        showMessageDialog(message);
    }

    @Override
    public void showErrorDialog(@Nullable
    String statusMessage) {
        if (statusMessage == null) {
            statusMessage = activity.getString(R.string.error_action_requires_network);
        }
        showMessageDialog(statusMessage);
    }

    @Override
    public void showTooManyLoginAttemptsDialog() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.signuplogin_login_error))
                .setMessage(activity.getString(R.string.too_many_login_attempts))
                .setPositiveButton(activity.getString(R.string.unlock_account), new DialogButtonListener(0, this))
                .setNegativeButton(activity.getString(R.string.forgot_password_confirm), new DialogButtonListener(1, this))
                .show();
    }

    public final void showUnlockedAccountDialog() {
        DialogHelper.showMessageDialog(R.string.account_unlocked_title, dialogFactory,
                R.string.account_unlocked_message);
    }

    @Override
    public void showSignupDialog() {
        showLoadingDialog(R.string.signing_up);
    }

    @Override
    public void showUnauthorizedDialog() {
        showMessageDialog(activity.getString(R.string.signuplogin_login_error_message));
    }

    @Override
    public void showLimitedDeviceItemPickerDialog(@NotNull
    String message, @NotNull
    LimitedDeviceListJsonModel limitedDeviceSwapJsonModel) {
        LimitedDeviceItemPickerDialog.Listener listener = this::showDeactivateDeviceConfirmationDialog;
        devicePickerDialog = new LimitedDeviceItemPickerDialog(activity, message, limitedDeviceSwapJsonModel, listener);
        LimitedDeviceItemPickerDialog pickerDialog = devicePickerDialog;
        if (pickerDialog != null) {
            pickerDialog.show();
        }
    }

    /** Asks before the picked install is signed out for this one; confirming logs in again with the swap. */
    public final void showDeactivateDeviceConfirmationDialog(InstallAvailableForSwapJsonModel device) {
        TextPairDialog dialog = dialogFactory.createTextPairDialog(R.string.limited_device_deactivate_title,
                R.string.limited_device_deactivate_message);
        dialog.listener = new DeactivateDeviceListener(this, device);
        dialog.show();
    }

    public final void showLoadingDialog(int messageId) {
        hideLoadingDialog();
        loadingDialog = new LoadingDialog(activity, messageId);
        loadingDialog.color = accentColor.getColor();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    
    public AccessView() {
        super();
    }
    
    // Button handler of the too-many-login-attempts dialog: 0 unlocks the account, 1 opens forgot password.
    public static final class DialogButtonListener implements DialogInterface.OnClickListener {
        public final int $id;
        public final java.lang.Object $owner;
        
        @java.lang.Override()
        public final void onClick(DialogInterface dialog, int which) {
            if ($id != 0) {
                if ($id != 1) {
                    throw null;
                }
                access$getPresenter$p((AccessView) $owner).navigator.navigateToForgotPassword();
                dialog.dismiss();
                return;
            }
            access$getPresenter$p((AccessView) $owner).navigator.navigateToUnlockAccount();
            dialog.dismiss();
        }
        
        public DialogButtonListener(int p0, java.lang.Object p1) {
            super();
            $id = p0;
            $owner = p1;
        }
    }
}
