package unnamed;

import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AccessFragment;

/**
 * The buttons of the splash screen's access form: 0 login, 1 sign up (each first opens its form,
 * then sends it), 2 Facebook, 3 cancel (back to the carousel), 4 forgotten password; the
 * developer settings button (5) is hidden in this build and does nothing.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonId;
    public final Object host;

    public ButtonClickListener(int buttonId, Object host) {
        this.buttonId = buttonId;
        this.host = host;
    }

    static String text(AccessFragment fragment, int id) {
        return ((EditText) fragment._$_findCachedViewById(id)).getText().toString().trim();
    }

    /** Sends the open form: the sign-up form signs up, the login form logs in. */
    public static void submit(AccessFragment fragment) {
        String email = text(fragment, ViewIds.email);
        String password = text(fragment, ViewIds.password);
        if (fragment.currenAnimationState == AccessFragment.AnimationState.SIGN_UP) {
            fragment.getPresenter().onSignUpClicked(email, password);
        } else {
            fragment.getPresenter().onLoginClicked(email, password);
        }
    }

    @Override
    public void onClick(View view) {
        AccessFragment fragment = (AccessFragment) host;
        switch (buttonId) {
            case 0:
                if (fragment.currenAnimationState == AccessFragment.AnimationState.LOGIN) {
                    submit(fragment);
                } else {
                    fragment.animateToLogin();
                }
                break;
            case 1:
                if (fragment.currenAnimationState == AccessFragment.AnimationState.SIGN_UP) {
                    submit(fragment);
                } else {
                    fragment.animateToSignUp();
                }
                break;
            case 2:
                // the listener's cancel action is the Facebook login (AccessFragmentListener)
                fragment.listener.onCancelClicked();
                break;
            case 3:
                fragment.goBackToInitial();
                break;
            case 4:
                fragment.getPresenter().onForgotPasswordClicked();
                break;
            default:
                break;
        }
    }
}
