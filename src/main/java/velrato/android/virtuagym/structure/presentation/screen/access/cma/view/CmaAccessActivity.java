package velrato.android.virtuagym.structure.presentation.screen.access.cma.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;
import app.analytics.AnalyticsScreen;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.structure.presentation.widget.agreement.AgreementOfUseText;
import velrato.android.common.structure.presentation.widget.password.PasswordView;
import ui.dialog.DialogFactory;
import velrato.android.features.base.structure.injection.activity.component.lookup.provider.ActivityComponentProvider;
import app.android.common.core.injection.module.activity.ActivityModule;
import velrato.android.virtuagym.AppFlags;
import velrato.android.virtuagym.injection.component.DaggerActivityComponent;
import velrato.android.virtuagym.pro.exerk.R;
import app.access.cma.presenter.CmaAccessPresenter;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import app.ids.ViewIds;

import kotlin.Metadata;

import java.util.HashMap;

import shared.ui.dialog.support.DialogHelper;
import unnamed.AccessClickAction;
import unnamed.AgreementLinkAction;

@Metadata(bv={1, 0, 3}, d1={"\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\u0018\0 T2\u00020\u00012\u00020\u0002:\u0001TB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010.\u001a\u00020/H\u0002J\b\u00100\u001a\u00020/H\u0002J\b\u00101\u001a\u000202H\u0016J\b\u00103\u001a\u000204H\u0016J\b\u00105\u001a\u000204H\u0016J\b\u00106\u001a\u00020/H\u0016J\b\u00107\u001a\u00020/H\u0016J\b\u00108\u001a\u00020/H\u0016J\b\u00109\u001a\u00020/H\u0002J\b\u0010:\u001a\u00020/H\u0002J\b\u0010;\u001a\u00020<H\u0016J\b\u0010=\u001a\u00020<H\u0016J\b\u0010>\u001a\u00020<H\u0002J\b\u0010?\u001a\u00020<H\u0016J\"\u0010@\u001a\u00020/2\u0006\u0010A\u001a\u00020B2\u0006\u0010C\u001a\u00020B2\b\u0010D\u001a\u0004\u0018\u00010EH\u0014J\u0012\u0010F\u001a\u00020/2\b\u0010G\u001a\u0004\u0018\u00010HH\u0014J\b\u0010I\u001a\u00020/H\u0014J\b\u0010J\u001a\u00020/H\u0014J\b\u0010K\u001a\u00020/H\u0002J\b\u0010L\u001a\u00020/H\u0002J\b\u0010M\u001a\u00020/H\u0002J\b\u0010N\u001a\u00020/H\u0002J\b\u0010O\u001a\u00020<H\u0002J\b\u0010P\u001a\u00020/H\u0002J\b\u0010Q\u001a\u00020/H\u0002J\b\u0010R\u001a\u00020/H\u0016J\b\u0010S\u001a\u00020/H\u0016R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u00020\u00178\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001e\u0010\u001c\u001a\u00020\u001d8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u001e\u0010\"\u001a\u00020#8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\u001e\u0010(\u001a\u00020)8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-\u00a8\u0006U"}, d2={"Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/view/CmaAccessActivity;", "Ldigifit/android/common/structure/presentation/base/BaseActivity;", "Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter$View;", "()V", "activity", "Landroid/app/Activity;", "getActivity", "()Landroid/app/Activity;", "setActivity", "(Landroid/app/Activity;)V", "deeplinkHandler", "Ldigifit/android/virtuagym/structure/presentation/navigation/DeeplinkHandler;", "getDeeplinkHandler", "()Ldigifit/android/virtuagym/structure/presentation/navigation/DeeplinkHandler;", "setDeeplinkHandler", "(Ldigifit/android/virtuagym/structure/presentation/navigation/DeeplinkHandler;)V", "dialogFactory", "Ldigifit/android/common/ui/dialog/DialogFactory;", "getDialogFactory", "()Ldigifit/android/common/ui/dialog/DialogFactory;", "setDialogFactory", "(Ldigifit/android/common/ui/dialog/DialogFactory;)V", "imageLoader", "Ldigifit/android/common/structure/presentation/image/loader/ImageLoader;", "getImageLoader", "()Ldigifit/android/common/structure/presentation/image/loader/ImageLoader;", "setImageLoader", "(Ldigifit/android/common/structure/presentation/image/loader/ImageLoader;)V", "presenter", "Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter;", "getPresenter", "()Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter;", "setPresenter", "(Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter;)V", "softKeyboardController", "Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;", "getSoftKeyboardController", "()Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;", "setSoftKeyboardController", "(Ldigifit/android/common/structure/presentation/keyboard/SoftKeyboardController;)V", "userDetails", "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails", "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails", "(Ldigifit/android/common/structure/domain/UserDetails;)V", "applyEditTextLineColor", "", "applyStyling", "getAccessSettings", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Settings;", "getEmailInput", "", "getPasswordInput", "hideDevSettings", "hideRegisterButton", "hideSoftKeyboard", "initClickListeners", "injectDependencies", "isCustomIdRegistrationEnabled", "", "isEmailRegistrationEnabled", "isGooglePlayServicesAvailable", "isWebPageRegistrationEnabled", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "setAgreementOfUseText", "setEmailAccessButtonsBackgroundColor", "setPasswordActionDoneListener", "setTopStatusBarPadding", "shouldUseGoogleSmartLock", "showAccountUnlockedDialog", "showAlternativeSignupCompleteDialog", "showDevSettings", "showRegisterButton", "Companion", "app-fitness_cmaRelease"}, k=1, mv={1, 1, 16})
public final class CmaAccessActivity extends BaseActivity implements CmaAccessPresenter.View {
    private static final int REQUEST_CODE_ALTERNATIVE_SIGNUP_MESSAGE = 22;
    private static final int REQUEST_CODE_ALTERNATIVE_SIGNUP_SUCCESS = 23;
    public CmaAccessPresenter presenter;
    public SoftKeyboardController softKeyboardController;
    public DialogFactory dialogFactory;
    public HashMap _$_findViewCache;
    private static final String EXTRA_LOGGED_MESSAGE = "extra_logged_message";
    
    public CmaAccessActivity() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final CmaAccessPresenter getPresenter() {
        return presenter;
    }
    
    private final void injectDependencies() {
        DaggerActivityComponent component = (DaggerActivityComponent) ActivityComponentProvider.get(this);
        CmaAccessPresenter cmaAccessPresenter = new CmaAccessPresenter();
        component.basePresenterDependency();
        cmaAccessPresenter.navigator = component.navigator();
        cmaAccessPresenter.accessView = component.accessView();
        cmaAccessPresenter.accessPresenter = component.accessPresenter();
        cmaAccessPresenter.analyticsInteractor = component.analyticsInteractor();
        presenter = cmaAccessPresenter;
        component.imageLoader();
        component.userDetails();
        softKeyboardController = component.applicationComponent.softKeyboardController();
        component.activityProvider.get();
        dialogFactory = component.dialogFactory();
        new ActivityModule(this);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_cma);
        injectDependencies();
        applyStyling();
        setPasswordActionDoneListener();
        setAgreementOfUseText();
        initClickListeners();

        // Attach this screen to the presenter and set which buttons are shown
        CmaAccessPresenter cmaAccessPresenter = presenter;
        cmaAccessPresenter.view = this;
        cmaAccessPresenter.accessView.initialize(cmaAccessPresenter.accessPresenter, getAccessSettings());
        boolean registrationEnabled = cmaAccessPresenter.view.isEmailRegistrationEnabled()
                || cmaAccessPresenter.view.isWebPageRegistrationEnabled()
                || cmaAccessPresenter.view.isCustomIdRegistrationEnabled();
        if (registrationEnabled) {
            cmaAccessPresenter.view.showRegisterButton();
        } else {
            cmaAccessPresenter.view.hideRegisterButton();
        }
        cmaAccessPresenter.view.hideDevSettings();
    }
    
    private final void setPasswordActionDoneListener() {
        ((PasswordView) _$_findCachedViewById(ViewIds.password))
                .setOnActionDoneListener(new PasswordActionDoneListener(this));
    }
    
    private final void setAgreementOfUseText() {
        AgreementOfUseText.Companion companion = AgreementOfUseText.Companion;
        SpannableString agreementText = AgreementOfUseText.Companion.create$default(companion, this,
                new AgreementLinkAction(0, this), new AgreementLinkAction(1, this), new AgreementLinkAction(2, this),
                null, 16);
        TextView agreementOfUse = (TextView) _$_findCachedViewById(ViewIds.agreement_of_use);
        agreementOfUse.setText(agreementText);
        agreementOfUse.setHighlightColor(Color.parseColor("#11000000"));
        agreementOfUse.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    private final void initClickListeners() {
        ViewExtensions.setOnClick((MaterialButton) _$_findCachedViewById(ViewIds.login_button),
                new AccessClickAction(0, this));
        ViewExtensions.setOnClick((MaterialButton) _$_findCachedViewById(ViewIds.register_button),
                new AccessClickAction(1, this));
        ViewExtensions.setOnClick((MaterialButton) _$_findCachedViewById(ViewIds.forgot_password_button),
                new AccessClickAction(2, this));
        ViewExtensions.setOnClick((MaterialButton) _$_findCachedViewById(ViewIds.dev_settings_button),
                new AccessClickAction(3, this));
    }
    
    private final void applyStyling() {
        applyEditTextLineColor();
        setEmailAccessButtonsBackgroundColor();
        setTopStatusBarPadding();
        setStatusBarColor();
        setNavigationBarColor(R.color.black);
    }
    
    private final void setTopStatusBarPadding() {
        RelativeLayout screenRoot = (RelativeLayout) _$_findCachedViewById(ViewIds.screen_root);
        int paddingLeft = screenRoot.getPaddingLeft();
        int paddingTop = screenRoot.getPaddingTop();
        Resources resources = getResources();
        int topPadding = ViewExtensions.getStatusBarHeight(resources) + paddingTop;
        int paddingRight = screenRoot.getPaddingRight();
        screenRoot.setPadding(paddingLeft, topPadding, paddingRight, screenRoot.getPaddingBottom());
    }
    
    private final void setEmailAccessButtonsBackgroundColor() {
        ViewCompat.setBackgroundTintList((MaterialButton) _$_findCachedViewById(ViewIds.login_button),
                ColorStateList.valueOf(Color.WHITE));
        ViewCompat.setBackgroundTintList((MaterialButton) _$_findCachedViewById(ViewIds.register_button),
                ColorStateList.valueOf(Color.WHITE));
    }
    
    private final void applyEditTextLineColor() {
        ViewCompat.setBackgroundTintList((TextInputEditText) _$_findCachedViewById(ViewIds.email),
                ColorStateList.valueOf(Color.WHITE));
        ViewCompat.setBackgroundTintList((PasswordView) _$_findCachedViewById(ViewIds.password),
                ColorStateList.valueOf(Color.WHITE));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getEmailInput() {
        TextInputEditText email = (TextInputEditText) _$_findCachedViewById(ViewIds.email);
        return String.valueOf(email.getText());
    }
    
    @java.lang.Override()
    public boolean isEmailRegistrationEnabled() {
        return getResources().getBoolean(R.bool.email_registration_enabled);
    }
    
    @java.lang.Override()
    public boolean isWebPageRegistrationEnabled() {
        return getResources().getBoolean(R.bool.web_page_registration_enabled);
    }
    
    @java.lang.Override()
    public boolean isCustomIdRegistrationEnabled() {
        return getResources().getBoolean(R.bool.custom_id_registration_enabled);
    }
    
    @java.lang.Override()
    public void onPause() {
        super.onPause();
        presenter.accessPresenter.onViewPaused();
        presenter.subscriptions.clear();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        presenter.accessPresenter.onViewResumed();
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CMA_ACCESS);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPasswordInput() {
        PasswordView password = (PasswordView) _$_findCachedViewById(ViewIds.password);
        return String.valueOf(password.getText());
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter.Settings getAccessSettings() {
        AccessPresenter.Settings.Builder settings = AccessPresenter.Settings.Companion;
        if (shouldUseGoogleSmartLock()) {
            settings.useGoogleSmartLock();
        }
        return settings.build();
    }
    
    @java.lang.Override()
    public void hideSoftKeyboard() {
        LinearLayout emailAccessForm = (LinearLayout) _$_findCachedViewById(ViewIds.email_access_form);
        softKeyboardController.hideKeyboard(emailAccessForm.getWindowToken());
    }
    
    @java.lang.Override()
    public void showRegisterButton() {
        MaterialButton button = (MaterialButton) _$_findCachedViewById(ViewIds.register_button);
        ViewExtensions.show(button);
    }
    
    @java.lang.Override()
    public void hideRegisterButton() {
        MaterialButton button = (MaterialButton) _$_findCachedViewById(ViewIds.register_button);
        ViewExtensions.hide(button);
    }
    
    @java.lang.Override()
    public void hideDevSettings() {
        MaterialButton button = (MaterialButton) _$_findCachedViewById(ViewIds.dev_settings_button);
        ViewExtensions.hide(button);
    }
    
    private final void showAccountUnlockedDialog() {
        DialogHelper.showMessageDialog(R.string.account_unlocked_title, dialogFactory,
                R.string.account_unlocked_message);
    }
    
    private final void showAlternativeSignupCompleteDialog() {
        DialogHelper.showMessageDialog(R.string.signuplogin_success, dialogFactory,
                R.string.alternative_signup_success_message);
    }
    
    private final boolean isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0;
    }
    
    private final boolean shouldUseGoogleSmartLock() {
        return getIntent().getBooleanExtra("extra_use_google_smart_lock", true)
                && !AppFlags.smartLockDisabled
                && isGooglePlayServicesAvailable();
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    Intent data) {
        if (requestCode != REQUEST_CODE_ALTERNATIVE_SIGNUP_MESSAGE) {
            if (requestCode == REQUEST_CODE_ALTERNATIVE_SIGNUP_SUCCESS && resultCode == RESULT_OK) {
                showAlternativeSignupCompleteDialog();
                presenter.onAlternativeSignupComplete();
            }
        } else if (resultCode == RESULT_OK) {
            showAccountUnlockedDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
    
    public static final velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.String loggedMessage) {
            Intent intent = new Intent(context, CmaAccessActivity.class);
            intent.putExtra(EXTRA_LOGGED_MESSAGE, loggedMessage);
            return intent;
        }
    }
}
