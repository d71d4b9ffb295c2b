/*
 * Checks sign-in input on a screen and passes the email, password and account id to a shared
 * access presenter, showing problems through its own View. validateAndLogin stops early when
 * offline, clears old errors, then validates both fields. Server errors come back through
 * onResponseErrors, which maps each one to a field error or a dialog. The class also implements
 * the access presenter's View and answers with settings from its own view. view is lateinit, so it
 * must be assigned before any method here runs.
 */
package app.cma.customaccess.login

import app.analytics.AnalyticsTracker
import velrato.android.common.structure.data.network.NetworkDetector
import velrato.android.common.structure.data.validation.EmailValidator
import app.api2.ApiError
import velrato.android.common.structure.presentation.base.ScreenPresenter
import app.navigation.Navigator
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter
import app.cma.customaccess.CmaCustomAccessPresenter
import app.cma.registration.model.CmaCustomRegistrationInfo
import javax.inject.Inject

class CmaCustomLoginPresenter : ScreenPresenter<CmaCustomLoginPresenter.View>, CmaCustomAccessPresenter.View {

    open interface View {
        fun getEmail(): String
        fun getPassword(): String
        fun getAccountConnectionData(): CmaCustomRegistrationInfo
        fun createAccessSettings(): AccessPresenter.Settings
        fun hideAllErrors()
        fun finishWithCancelResult()
        fun showNetworkErrorMessage()
        fun showInvalidEmailError()
        fun showInvalidPasswordError()
        fun showErrorDialog(messageId: Int)
    }

    @Inject lateinit var analyticsInteractor: AnalyticsTracker
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var customAccessPresenter: CmaCustomAccessPresenter
    @Inject lateinit var navigator: Navigator

    lateinit var view: View

    /**
     * Delegates to the screen's view, so the settings reflect whatever the view builds at call
     * time.
     */
    override fun getAccessSettings(): AccessPresenter.Settings {
        return view.createAccessSettings()
    }

    fun validateAndLogin() {
        if (!networkDetector.isConnected()) {
            view.showNetworkErrorMessage()
            return
        }

        // Runs only after the connectivity check, so an offline tap leaves earlier error messages
        // in place.
        view.hideAllErrors()

        val email = view.getEmail()
        // An empty email is rejected before EmailValidator runs; any other string is judged by the
        // validator alone.
        val emailIsValid = email.length.let { it > 0 && EmailValidator.isValid(email) }
        if (!emailIsValid) {
            view.showInvalidEmailError()
        }

        val password = view.getPassword()
        // Bounds are inclusive: 5 characters fails, 6 and 30 pass, 31 fails.
        val passwordIsValid = password.length.let { it in 6..30 }
        if (!passwordIsValid) {
            view.showInvalidPasswordError()
        }

        // Only the password check decides whether the sign-in is attempted.
        if (passwordIsValid) {
            // The account id comes from the connection data the view was opened with.
            customAccessPresenter.connectAndLogin(email, password, view.getAccountConnectionData().customId)
        }
    }

    fun signInButtonTapped() {
        validateAndLogin()
    }

    fun forgotPasswordButtonTapped() {
        navigator.navigateToForgotPassword()
    }

    /** Back to the sign-up screen, which gets the connection data back to start over. */
    fun createNewAccountButtonTapped() {
        view.finishWithCancelResult()
    }

    /**
     * Errors are handled in list order, so several unmapped errors show one dialog each; an empty
     * list shows nothing.
     */
    override fun onResponseErrors(apiErrors: List<ApiError>) {
        for (error in apiErrors) {
            when (error) {
                ApiError.EMAIL_INVALID,
                ApiError.EMAIL_TOO_SHORT,
                ApiError.EMAIL_TOO_LONG,
                ApiError.EMAIL_REQUIRED -> view.showInvalidEmailError()
                ApiError.PASSWORD_INVALID_CHARS,
                ApiError.PASSWORD_TOO_LONG,
                ApiError.PASSWORD_TOO_SHORT,
                ApiError.PASSWORD_REQUIRED -> view.showInvalidPasswordError()
                else -> view.showErrorDialog(error.messageId)
            }
        }
    }
}
