package app.access.cma.presenter;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.access.virtuagym.view.AccessView;
import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParametersBuilder;
import app.navigation.Navigator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000H\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0012\u0018\u00002\u00020\u0001:\u00017B\u0007\b\u0007¢\u0006\u0002\u0010\u0002J\b\u0010%\u001a\u00020&H\u0002J\u0006\u0010'\u001a\u00020&J\u0006\u0010(\u001a\u00020&J\u0006\u0010)\u001a\u00020&J\u0006\u0010*\u001a\u00020&J\u0006\u0010+\u001a\u00020&J\u0006\u0010,\u001a\u00020&J\u0006\u0010-\u001a\u00020&J\u0006\u0010.\u001a\u00020&J\u0006\u0010/\u001a\u00020&J\u000e\u00100\u001a\u00020&2\u0006\u0010#\u001a\u00020$J\u0006\u00101\u001a\u00020&J\u0006\u00102\u001a\u00020&J\b\u00103\u001a\u00020&H\u0002J\b\u00104\u001a\u00020&H\u0002J\b\u00105\u001a\u00020&H\u0002J\b\u00106\u001a\u00020&H\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u00020\u001c8\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u000e\u0010!\u001a\u00020\"X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010#\u001a\u00020$X\u0082.¢\u0006\u0002\n\u0000¨\u00068"}, d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter;", "", "()V", "accessModel", "Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;", "getAccessModel", "()Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;", "setAccessModel", "(Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;)V", "accessPresenter", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;", "getAccessPresenter", "()Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;", "setAccessPresenter", "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;)V", "accessView", "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;", "getAccessView", "()Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;", "setAccessView", "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;)V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V", "navigator", "Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "getNavigator", "()Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "setNavigator", "(Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;)V", "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "view", "Ldigifit/android/virtuagym/structure/presentation/screen/access/cma/presenter/CmaAccessPresenter$View;", "loginWithEmail", "", "onAlternativeSignUpCompleted", "onClubPrivacyStatementClicked", "onDevSettingsButtonClicked", "onForgotPasswordButtonClicked", "onLoginButtonClicked", "onPasswordActionDone", "onPrivacyStatementClicked", "onRegisterButtonClicked", "onTermsAndConditionsClicked", "onViewCreated", "onViewPaused", "onViewResumed", "register", "registerWithEmail", "setDevSettingsVisibility", "setRegisterVisibility", "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class CmaAccessPresenter {
    public AccessPresenter accessPresenter;
    public AccessView accessView;
    public AnalyticsTracker analyticsInteractor;
    public Navigator navigator;
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void trackEmailSignUp() {
        EventParametersBuilder parameters = new EventParametersBuilder();
        parameters.addParameter(AnalyticsParameter.METHOD, "email");
        if (analyticsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
        analyticsInteractor.trackAction(AnalyticsAction.ACTION_SIGNUP_SUCCESSFUL, parameters);
    }

    public final void loginWithEmail() {
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        String email = view.getEmailInput();
        View passwordView = this.view;
        if (passwordView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        String password = passwordView.getPasswordInput();
        boolean hasEmail = email.length() > 0;
        boolean hasPassword = password.length() > 0;
        // Only log in when both fields are filled in
        if (hasEmail && hasPassword) {
            View loginView = this.view;
            if (loginView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            loginView.hideSoftKeyboard();
            AccessPresenter presenter = this.accessPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                throw null;
            }
            AccessPresenter.loginWithDefaults(presenter, email, password, null, 4);
        }
    }

    /** Sign-up with the typed e-mail and password (both required), where the app allows it. */
    public final void signUpWithEmail() {
        String email = view.getEmailInput();
        String password = view.getPasswordInput();
        if (view.isEmailRegistrationEnabled() && email.length() > 0 && password.length() > 0) {
            view.hideSoftKeyboard();
            accessPresenter.onSignUp(email, password);
        }
    }

    /** Register: clubs that sign members up by custom id get that screen, the others the e-mail sign-up. */
    public final void onRegisterButtonClicked() {
        if (view.isCustomIdRegistrationEnabled()) {
            navigator.openCustomIdRegistration();
        } else {
            signUpWithEmail();
        }
    }

    public final void onForgotPasswordClicked() {
        navigator.navigateToForgotPassword();
    }

    /** An account made outside the app (web page or club) counts as an e-mail sign-up. */
    public final void onAlternativeSignupComplete() {
        trackEmailSignUp();
    }

    public interface View {
        boolean isEmailRegistrationEnabled();

        AccessPresenter.Settings getAccessSettings();

        boolean isWebPageRegistrationEnabled();

        void hideSoftKeyboard();

        void hideDevSettings();

        String getPasswordInput();

        String getEmailInput();

        boolean isCustomIdRegistrationEnabled();

        void showRegisterButton();

        void hideRegisterButton();
    }
}
