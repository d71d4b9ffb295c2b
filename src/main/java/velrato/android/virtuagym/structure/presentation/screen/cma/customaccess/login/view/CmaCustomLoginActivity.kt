/*
 * Android login screen for an account connection passed in by the launching intent as a
 * CmaCustomRegistrationInfo extra. onCreate builds the CmaCustomLoginPresenter by hand from the
 * application component, fills its collaborators, then sets up the toolbar and an explanation text
 * with the email and club name coloured. It prefills the email and password fields and sends
 * button taps to the presenter. The presenter reads the typed values and the Smart Lock settings
 * back through the View methods and calls the show, hide and finish methods here. Pause and resume
 * are forwarded to customAccessPresenter, which is only reached after onCreate has run.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import app.analytics.AnalyticsScreen
import velrato.android.common.structure.domain.branding.PrimaryColor
import sync.elralor.download.AppComponentHolder
import velrato.android.common.structure.presentation.base.BaseActivity
import velrato.android.common.structure.presentation.widget.edittext.InputType as InputFilterType
import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.structure.presentation.widget.edittext.TextInputFilter
import ui.dialog.DialogFactory
import app.android.common.core.injection.module.activity.ActivityModule
import app.player.injection.DependencyFactory as ComponentProvider
import velrato.android.virtuagym.DeviceFlags
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter
import app.cma.customaccess.login.CmaCustomLoginPresenter
import app.cma.registration.listeners.EmailActionListener
import app.cma.registration.listeners.PasswordActionListener
import app.cma.registration.model.CmaCustomRegistrationInfo
import kotlinx.android.synthetic.main.activity_cma_connect_login.*

class CmaCustomLoginActivity : BaseActivity(), CmaCustomLoginPresenter.View {

    lateinit var presenter: CmaCustomLoginPresenter

    lateinit var primaryColor: PrimaryColor

    lateinit var dialogFactory: DialogFactory

    override fun getAccountConnectionData(): CmaCustomRegistrationInfo {
        // The cast throws if the extra is missing or has another type, so every launch must go
        // through createIntent, which writes this same key.
        return intent.getSerializableExtra("extra_account_connection") as CmaCustomRegistrationInfo
    }

    override fun createAccessSettings(): AccessPresenter.Settings {
        val builder = AccessPresenter.Settings.Companion

        // Smart Lock is only used when requested, not on Amazon devices and with Play Services present
        if (intent.getBooleanExtra("extra_use_google_smart_lock", true)
                && !DeviceFlags.isAmazonDevice
                && GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            builder.useGoogleSmartLock()

            // This sets a shared default on Settings rather than on this builder; the build below
            // resets it for the next screen.
            AccessPresenter.Settings.defaultGoogleSmartLockAutoLoginEnabled = true
        }
        // Defaults are applied whether or not the Smart Lock branch above ran.
        builder.applyDefaults()

        return builder.build()
    }

    override fun getEmail(): String = email_edit_text.inputText

    override fun getPassword(): String = password_edit_text.inputText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cma_connect_login)

        // The cast throws if the component provider returns anything other than an
        // ApplicationComponent.
        val applicationComponent = ComponentProvider.getComponent(this) as ApplicationComponent

        // All four collaborators are assigned before the view and before onViewCreated below, so
        // the presenter is complete when it first gets control.
        presenter = CmaCustomLoginPresenter()
        presenter.navigator = applicationComponent.createProgressInteractor()
        presenter.networkDetector = applicationComponent.createNetworkHelper()
        presenter.customAccessPresenter = applicationComponent.createCustomAccessPresenter()
        presenter.analyticsInteractor = applicationComponent.createAnalyticsHelper()

        primaryColor = applicationComponent.parentComponent.primaryColor()
        dialogFactory = applicationComponent.createDialogFactory()

        ActivityModule(this)

        setSupportActionBar(toolbar)

        displayBackArrow(toolbar)
        supportActionBar?.setTitle(R.string.login_and_connect)
        setNavigationBarColor(R.color.white)

        AppComponentHolder.setupScrollView(scroll_view)

        val customAccess = getAccountConnectionData()

        val explanationFormat = getString(R.string.connect_login_explanantion,
                customAccess.email,
                customAccess.clubName)

        val emailPos = explanationFormat.indexOf(customAccess.email)
        val clubNamePos = explanationFormat.indexOf(customAccess.clubName)

        val text = SpannableString(explanationFormat)
        text.setSpan(ForegroundColorSpan(primaryColor.color), emailPos, emailPos + customAccess.email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(primaryColor.color), clubNamePos, clubNamePos + customAccess.clubName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        connecting_text.text = text

        // Filters are installed before the prefilled text is set, and emails are capped at 60
        // characters.
        email_edit_text.setInputFilters(TextInputFilter(InputFilterType.EMAIL),
                InputFilter.LengthFilter(60))
        email_edit_text.setInputTypes(InputTypedEditText.Type.EMAIL)
        email_edit_text.setInputText(customAccess.email)
        email_edit_text.setOnActionDoneListener(EmailActionListener(this))

        // Passwords are capped at 30 characters and emoji input is filtered out.
        password_edit_text.setInputFilters(TextInputFilter(InputFilterType.NO_EMOJI),
                InputFilter.LengthFilter(30))
        password_edit_text.setInputTypes(InputTypedEditText.Type.PASSWORD)
        // The password carried in the connection info is placed in the field, so a known password
        // lets the user sign in with one tap.
        password_edit_text.setInputText(customAccess.password)
        password_edit_text.setOnActionDoneListener(PasswordActionListener(this))

        // Taps only notify the presenter, which reads the fields back through getEmail and
        // getPassword.
        AppComponentHolder.setClickAction(sign_in_button, {
            presenter.signInButtonTapped()
        })

        AppComponentHolder.setClickAction(forgot_password_button, {
            presenter.forgotPasswordButtonTapped()
        })

        AppComponentHolder.setClickAction(create_new_account_button, {
            presenter.createNewAccountButtonTapped()
        })

        // The view is assigned before onViewCreated so the custom access presenter can reach the
        // screen through the presenter at once.
        presenter.view = this
        presenter.customAccessPresenter.onViewCreated(presenter)
    }

    public override fun onPause() {
        super.onPause()
        presenter.customAccessPresenter.onViewPaused()
    }

    public override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to this screen from another one records the
        // screen again.
        presenter.customAccessPresenter.onViewResumed()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CMA_LOGIN_CONNECT)
    }

    override fun showInvalidEmailError() {
        email_edit_text.showError()
    }

    override fun showInvalidPasswordError() {
        password_edit_text.showError()
    }

    // The launching intent is reused as the result data, and the connection info is written back
    // under the same key so the caller receives what it sent.
    override fun finishWithCancelResult() {
        val accountConnection = getAccountConnectionData()
        val intent = intent
        intent.putExtra("extra_account_connection", accountConnection)

        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun showErrorDialog(messageId: Int) {
        dialogFactory.createErrorDialog(messageId).show()
    }

    override fun hideAllErrors() {
        email_edit_text.hideError()
        password_edit_text.hideError()
    }

    override fun showNetworkErrorMessage() {
        dialogFactory.createMessageDialog(getString(R.string.signuplogin_error_network), getString(R.string.signuplogin_error_network_message)).show()
    }

    public override fun finish() {
        // Because this override covers every finish, the cancel path above also plays the
        // slide-out-to-right animation.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        /**
         * Builds the only intent shape this screen reads. The caller passes the connection info,
         * which is stored under the key that getAccountConnectionData and finishWithCancelResult
         * use.
         */
        fun createIntent(
                context: Context,
                customIdAccountConnection: CmaCustomRegistrationInfo
        ): Intent {
            val intent = Intent(context, CmaCustomLoginActivity::class.java)
            intent.putExtra("extra_account_connection", customIdAccountConnection)
            return intent
        }
    }

}
