/*
 * Runs a registration form for members who sign up with a custom ID. validateAndSignUp checks the
 * network and then each form field in turn, stops at the first failure with a matching view
 * message, and on success passes the entries to the shared CmaCustomAccessPresenter's connectUser.
 * Server errors come back through onResponseErrors, which maps each ApiError to a view message or,
 * for an email in use elsewhere, opens account connection through the navigator. The public fields
 * are assigned from outside and must be set first: every read in these methods throws
 * UninitializedPropertyAccessException while its field is null.
 */
package app.cma.registration.presenter;

import app.analytics.AnalyticsTracker;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.data.validation.EmailValidator;
import app.api2.ApiError;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.navigation.Navigator;
import app.cma.customaccess.CmaCustomAccessPresenter;
import app.cma.registration.model.CmaCustomRegistrationInfo;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CmaCustomRegistrationPresenter implements ScreenPresenter<CmaCustomRegistrationPresenter.View>, CmaCustomAccessPresenter.View {

    /**
     * Receives the validated credentials through connectUser and supplies the clubName put into
     * CmaCustomRegistrationInfo; this class implements that presenter's View interface.
     */
    public CmaCustomAccessPresenter customAccessPresenter;
    public AnalyticsTracker analyticsInteractor;
    /**
     * Used only when the server answers EMAIL_IN_USE_CONNECT.
     */
    public Navigator navigator;
    /**
     * Consulted first in validateAndSignUp, before any form field is read.
     */
    public NetworkDetector networkDetector;
    /**
     * The screen this presenter drives; every shown method reads it and throws if it was never
     * assigned.
     */
    public View view;

    /**
     * Forwards to the screen, where the default getAccessSettings calls createAccessSettings, so
     * the screen's createAccessSettings decides the result unless the implementation overrides
     * getAccessSettings.
     */
    @Override
    public AccessPresenter.Settings getAccessSettings() {
        View view2 = this.view;
        if (view2 != null) {
            return view2.getAccessSettings();
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    /**
     * Handles the errors in list order with one view call or navigation per error, so one list can
     * show several messages and also open account connection. A null list throws before anything
     * is shown, and an empty list does nothing.
     */
    @Override
    public void onResponseErrors(List<? extends ApiError> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "apiErrors");
            throw null;
        } else {
            Iterator<? extends ApiError> it = list.iterator();
            while (it.hasNext()) {
                ApiError apiError = it.next();
                switch (apiError) {
                    // Both identifier errors point the user at the custom ID field.
                    case MEMBERS_IDENTIFIER_REQUIRED:
                    case MEMBER_INDENTIFIER_INVALID:
                        View view2 = this.view;
                        if (view2 != null) {
                            view2.showCustomIdRequired();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    case EMAIL_INVALID:
                        View view3 = this.view;
                        if (view3 != null) {
                            view3.showInvalidEmail();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    // Length and required errors get the same email message as EMAIL_INVALID.
                    case EMAIL_TOO_SHORT:
                    case EMAIL_TOO_LONG:
                    case EMAIL_REQUIRED:
                        View view4 = this.view;
                        if (view4 != null) {
                            view4.showInvalidEmail();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    // All four password rule errors share one password message.
                    case PASSWORD_INVALID_CHARS:
                    case PASSWORD_TOO_LONG:
                    case PASSWORD_TOO_SHORT:
                    case PASSWORD_REQUIRED:
                        View view5 = this.view;
                        if (view5 != null) {
                            view5.showInvalidPassword();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    case EMAIL_IN_USE_CONNECT:
                        // The email is already used at another club: offer to connect the existing account
                        Navigator navigator2 = this.navigator;
                        // The navigator is checked before any view value is read, so a missing
                        // navigator throws before the form is touched.
                        if (navigator2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        View view8 = this.view;
                        if (view8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        // Takes the current form entries plus the club name held by the access
                        // presenter. CmaCustomRegistrationInfo rejects nulls, so the view getters
                        // and clubName must be non-null here or its constructor throws.
                        String customId = view8.getCustomId();
                        CmaCustomAccessPresenter cmaCustomAccessPresenter = this.customAccessPresenter;
                        if (cmaCustomAccessPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
                            throw null;
                        }
                        String clubName = cmaCustomAccessPresenter.clubName;
                        View view9 = this.view;
                        if (view9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        String email = view9.getEmail();
                        View view10 = this.view;
                        if (view10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        String password = view10.getPassword();
                        navigator2.openAccountConnection(new CmaCustomRegistrationInfo(customId, clubName, email, password));
                        break;
                    // These go through showInfoMessage, whose default opens the error dialog with
                    // a login option rather than a plain error dialog.
                    case MEMBER_HAS_USER:
                    case EMAIL_IN_USE:
                        View view6 = this.view;
                        if (view6 != null) {
                            view6.showInfoMessage(apiError.getMessageId());
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    // Any other ApiError shows a plain error dialog with that error's own message
                    // id.
                    default:
                        View view7 = this.view;
                        if (view7 != null) {
                            view7.showErrorMessage(apiError.getMessageId());
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                }
            }
        }
    }

    /**
     * Checks network, custom ID, email, password length and password confirmation in that order,
     * and returns after the first failure with one view message; connectUser is called only when
     * all of them pass. Offline, it returns before showLoading, so errors from an earlier attempt
     * stay visible; otherwise showLoading clears old errors by default before validation starts.
     */
    public final void validateAndSignUp() {
        NetworkDetector networkDetector2 = this.networkDetector;
        if (networkDetector2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
            throw null;
        } else if (!networkDetector2.isConnected()) {
            View view2 = this.view;
            if (view2 != null) {
                view2.showNoNetwork();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            View view3 = this.view;
            if (view3 != null) {
                view3.showLoading();
                View view4 = this.view;
                if (view4 != null) {
                    // z starts true and is cleared only when the password length is out of range.
                    boolean z = true;
                    // Only an empty custom ID fails here; a value of " " has length 1 and passes
                    // this check.
                    if ((view4.getCustomId().length() == 0 ? 1 : 0) != 0) {
                        View view5 = this.view;
                        if (view5 != null) {
                            view5.showCustomIdRequired();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        View view6 = this.view;
                        if (view6 != null) {
                            String email = view6.getEmail();
                            // An empty email is rejected without calling EmailValidator; a
                            // non-empty one must also pass EmailValidator.isValid.
                            if (!((email.length() > 0 ? 1 : 0) != 0) || !EmailValidator.isValid(email)) {
                                View view7 = this.view;
                                if (view7 != null) {
                                    view7.showInvalidEmail();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw null;
                                }
                            } else {
                                View view8 = this.view;
                                if (view8 != null) {
                                    // Both length bounds are inclusive: 5 characters fails, 6 and
                                    // 30 pass, and 31 fails.
                                    String password = view8.getPassword();
                                    // Passwords must be 6 to 30 characters long
                                    if (password.length() < 6 || password.length() > 30) {
                                        z = false;
                                    }
                                    if (!z) {
                                        View view9 = this.view;
                                        if (view9 != null) {
                                            view9.showInvalidPassword();
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("view");
                                            throw null;
                                        }
                                    } else {
                                        View view10 = this.view;
                                        if (view10 != null) {
                                            // The password is read again and compared with the
                                            // confirmation by exact, case-sensitive equality, so
                                            // "Abc123" against "abc123" shows the mismatch
                                            // message.
                                            String password2 = view10.getPassword();
                                            View view11 = this.view;
                                            if (view11 != null) {
                                                if (!Intrinsics.areEqual((Object) password2, (Object) view11.getPasswordConfirmation())) {
                                                    View view12 = this.view;
                                                    if (view12 != null) {
                                                        view12.showPasswordMismatch();
                                                        return;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("view");
                                                        throw null;
                                                    }
                                                } else {
                                                    CmaCustomAccessPresenter cmaCustomAccessPresenter = this.customAccessPresenter;
                                                    if (cmaCustomAccessPresenter != null) {
                                                        View registrationView = this.view;
                                                        if (registrationView != null) {
                                                            String email2 = registrationView.getEmail();
                                                            View registrationView2 = this.view;
                                                            if (registrationView2 != null) {
                                                                String password3 = registrationView2.getPassword();
                                                                View registrationView3 = this.view;
                                                                if (registrationView3 != null) {
                                                                    // The argument order here is email, password,
                                                                    // customId, unlike the customId-first order of
                                                                    // CmaCustomRegistrationInfo.
                                                                    cmaCustomAccessPresenter.connectUser(email2, password3, registrationView3.getCustomId());
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("view");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
                                                        throw null;
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("view");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("view");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
    }

    /**
     * The presenter calls the short show and get names, and each default method forwards to one
     * screen-level method. An implementation normally supplies the screen-level methods and may
     * override a default to change a single mapping.
     */
    public interface View {
        void setCustomIdDigitsOnly();

        void clearAllInputFields();

        default void showNoNetwork() { showNetworkErrorMessage(); }

        default void showInfoMessage(int i) { showErrorDialogWithLoginOption(i); }

        default void showCustomIdRequired() { showCustomIdInvalidError(); }

        default void showInvalidEmail() { showEmailInvalidError(); }

        default void showInvalidPassword() { showUnallowedPasswordError(); }

        default void showPasswordMismatch() { showUnmatchingPasswordError(); }

        default void showErrorMessage(int i) { showErrorDialog(i); }

        /**
         * The getters return the current field text; validateAndSignUp calls length() on their
         * results, so they must not return null.
         */
        String getCustomId();

        String getEmail();

        String getPassword();

        String getPasswordConfirmation();

        default AccessPresenter.Settings getAccessSettings() { return createAccessSettings(); }

        /**
         * By default this only hides errors and shows no progress indicator unless an
         * implementation overrides it.
         */
        default void showLoading() { hideAllErrors(); }

        void showGivenClubId(String str);

        // What the screen does; the names above are the presenter's for the same steps.
        void hideAllErrors();

        void showCustomIdInvalidError();

        void showEmailInvalidError();

        void showUnallowedPasswordError();

        void showUnmatchingPasswordError();

        void showErrorDialog(int messageId);

        /** The message with a button that logs in with the typed credentials. */
        void showErrorDialogWithLoginOption(int messageId);

        void showNetworkErrorMessage();

        /**
         * Reached through the default getAccessSettings, which the presenter's own
         * getAccessSettings forwards to.
         */
        AccessPresenter.Settings createAccessSettings();
    }
}
