package velrato.android.virtuagym.structure.presentation.widget.splashscreen.presenter;

import app.android.common.core.data.locale.LocaleUtil;
import app.navigation.Navigator;
import velrato.android.common.structure.data.validation.EmailValidator;
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AccessFragment;

/**
 * The e-mail form of the splash screen: checks the address and the password before the login or
 * sign-up is handed to the screen, and opens the forgotten-password page.
 */
public final class AccessFragmentPresenter {
    /** A new account's password has at least this many characters. */
    public static final int MIN_SIGN_UP_PASSWORD_LENGTH = 6;

    /** The screen's navigator (the graph builds it under this name). */
    public Navigator workoutSessionFactory;
    public LocaleUtil localeUtil;
    public AccessFragmentView view;

    public void onLoginClicked(String email, String password) {
        if (isValid(email, password, 1)) {
            view.loginWithEmail(email, password);
        }
    }

    public void onSignUpClicked(String email, String password) {
        if (isValid(email, password, MIN_SIGN_UP_PASSWORD_LENGTH)) {
            view.signupwithEmail(email, password);
        }
    }

    public void onForgotPasswordClicked() {
        workoutSessionFactory.navigateToForgotPassword();
    }

    private boolean isValid(String email, String password, int minimumPasswordLength) {
        if (!EmailValidator.isValid(email)) {
            view.showEmailErrorMessage();
            view.setFocusOnEmail();
            return false;
        }
        if (password.length() < minimumPasswordLength) {
            view.showPasswordErrorMessage(minimumPasswordLength);
            view.setFocusOnPassword();
            return false;
        }
        return true;
    }

    public interface AccessFragmentView {
        void hideDevSettings();

        void loginWithEmail(String email, String password);

        void signupwithEmail(String email, String password);

        void showEmailErrorMessage();

        void showPasswordErrorMessage(int minimumLength);

        void showNetworkErrorMessage();

        void setFocusOnEmail();

        void setFocusOnPassword();

        AccessFragment.AnimationState getCurrentScreenState();
    }
}
