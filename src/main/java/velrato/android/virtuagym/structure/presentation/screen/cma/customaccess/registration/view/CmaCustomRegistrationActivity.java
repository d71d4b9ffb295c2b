/*
 * Runs a sign-up screen where the user enters a custom club ID, an email, a password and its
 * confirmation, and acts as the View of CmaCustomRegistrationPresenter. onCreate builds the
 * presenter from the application component and configures filters and listeners on the four input
 * fields. It then attaches itself as the presenter's view and hands the presenter to its
 * CmaCustomAccessPresenter. The presenter reads input through the getters and reports problems
 * through the error methods, while onPause and onResume forward lifecycle events to the access
 * presenter. A result arriving with request code 31 can refill the custom ID field, and the login
 * dialog reads the typed credentials to start a login.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.club.member.ClubMemberIdentifier;
import sync.elralor.download.AppComponentHolder;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsScreen;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.structure.presentation.widget.edittext.InputType;
import velrato.android.common.structure.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.structure.presentation.widget.edittext.TextInputFilter;
import velrato.android.common.structure.presentation.widget.agreement.AgreementOfUseText;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import ui.dialog.DialogFactory;
import ui.dialog.TextPairDialog;
import velrato.android.common.ui.dialog.base.BaseDialog;
import app.android.common.core.injection.module.activity.ActivityModule;
import app.player.injection.DependencyFactory;
import velrato.android.virtuagym.AppFlags;
import app.component.ApplicationComponent;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import app.access.virtuagym.view.AccessView;
import app.cma.customaccess.CmaCustomAccessPresenter;
import app.cma.registration.model.CmaCustomRegistrationInfo;
import app.cma.registration.presenter.CmaCustomRegistrationPresenter;
import app.ids.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import unnamed.AgreementLinkAction;

/**
 * Every view lookup goes through _$_findCachedViewById, so each widget is found once per instance
 * and then served from the map.
 */
public final class CmaCustomRegistrationActivity extends BaseActivity implements CmaCustomRegistrationPresenter.View {
    /**
     * Holds createIntent; its constructor ignores its DefaultConstructorMarker argument, so null
     * is passed.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate; reading it through getPresenter before that throws an uninitialized
     * property exception naming "presenter" instead of returning null.
     */
    public CmaCustomRegistrationPresenter presenter;
    /**
     * Builds every dialog this screen shows; it is assigned in onCreate from the application
     * component, and the dialog methods throw if it is still unset.
     */
    public DialogFactory dialogFactory;
    /**
     * Maps view IDs to found views; it stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    /**
     * Drops all cached views so later lookups call findViewById again; if no lookup has happened
     * yet, the map is null and nothing is done.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Searches the hierarchy only on a cache miss. A null result from findViewById is stored too,
     * but a null entry reads as a miss, so a missing view is searched for again on every call.
     * Example: the first call with ViewIds.toolbar searches and stores the toolbar, and the second
     * call returns the stored toolbar at once.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Reads the same presenter field but fails with an uninitialized property exception when
     * onCreate has not set it yet; the login dialog listener uses it to reach the presenter.
     */
    public final CmaCustomRegistrationPresenter getPresenter() {
        CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter = this.presenter;
        if (cmaCustomRegistrationPresenter != null) {
            return cmaCustomRegistrationPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Builds an explicit intent for this activity; a null context fails at once through
         * checkNotNullParameter instead of producing an intent.
         */
        public final Intent createIntent(Context context) {
            if (context != null) {
                return new Intent(context, CmaCustomRegistrationActivity.class);
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * Only request code 31 together with result code 0 is handled; any other combination goes
     * straight to super.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == 31 && i2 == 0) {
            // A missing intent or a missing extra gives null, which skips the refill; an extra of
            // another Serializable type would fail the cast.
            CmaCustomRegistrationInfo cmaCustomRegistrationInfo = (CmaCustomRegistrationInfo) (intent != null
                    ? intent.getSerializableExtra("extra_account_connection") : null);
            if (cmaCustomRegistrationInfo != null) {
                CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter = this.presenter;
                if (cmaCustomRegistrationPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Works through the presenter's view rather than this activity, so it throws if
                // the presenter has not had its view attached, which happens at the end of
                // onCreate.
                CmaCustomRegistrationPresenter.View view = cmaCustomRegistrationPresenter.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // Clearing comes first because doing it after showGivenClubId would wipe the ID
                // just written; the other three fields end up empty.
                view.clearAllInputFields();
                CmaCustomRegistrationPresenter.View view2 = cmaCustomRegistrationPresenter.view;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view2.showGivenClubId(cmaCustomRegistrationInfo.getCustomId());
            }
        }
        // Runs for every result, whether handled above or not.
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cma_connect_account_register);
        ApplicationComponent component = (ApplicationComponent) DependencyFactory.getComponent(this);
        // The presenter is built by hand and its four collaborators are set from the component
        // before this activity attaches as its view further down.
        CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter = new CmaCustomRegistrationPresenter();
        cmaCustomRegistrationPresenter.navigator = component.createProgressInteractor();
        cmaCustomRegistrationPresenter.networkDetector = component.createNetworkHelper();
        cmaCustomRegistrationPresenter.customAccessPresenter = component.createCustomAccessPresenter();
        cmaCustomRegistrationPresenter.analyticsInteractor = component.createAnalyticsHelper();
        this.presenter = cmaCustomRegistrationPresenter;
        component.createUserDetails();
        // Throws with this message if the parent component's userDetails returns null.
        dagger.internal.Preconditions.checkNotNull(component.parentComponent.userDetails(), "Cannot return null from a non-@Nullable component method");
        this.dialogFactory = component.createDialogFactory();
        new ActivityModule(this);
        // The toolbar is looked up once and served from the cache for displayCancel on the next
        // line.
        setSupportActionBar((BrandAwareToolbar) _$_findCachedViewById(ViewIds.toolbar));
        displayCancel((BrandAwareToolbar) _$_findCachedViewById(ViewIds.toolbar));
        // getSupportActionBar can return null, in which case the title is simply not set.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.create_account);
        }
        setNavigationBarColor(R.color.white);
        ScrollView scrollView = (ScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        // Throws if the layout has no scroll_view, before setupScrollView receives it.
        Intrinsics.checkExpressionValueIsNotNull(scrollView, "scroll_view");
        AppComponentHolder.setupScrollView(scrollView);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).setInputFilters(new InputFilter[]{new TextInputFilter(InputType.NO_EMOJI), new InputFilter.LengthFilter(255)});
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).setOnActionDoneListener(new CustomIdActionDoneListener(this));
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).setInputFilters(new InputFilter[]{new TextInputFilter(InputType.EMAIL), new InputFilter.LengthFilter(60)});
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).setInputTypes(InputTypedEditText.Type.EMAIL);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).setOnActionDoneListener(new EmailActionDoneListener(this));
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).setInputFilters(new InputFilter[]{new TextInputFilter(InputType.NO_EMOJI), new InputFilter.LengthFilter(30)});
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).setInputTypes(InputTypedEditText.Type.PASSWORD);
        // The mandatory hint is formatted with a minimum of 6 and a maximum of 30 characters, the
        // maximum matching the 30-character length filter on this field; the custom ID field
        // allows 255 characters and email 60.
        RoundedCornersInputEditText roundedCornersInputEditText = (RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text);
        String string = getString(R.string.password_requirements, new Object[]{6, 30});
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.passw\u2026 MAX_CHARACTERS_PASSWORD)");
        roundedCornersInputEditText.setMandatoryText(string);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).setOnActionDoneListener(new PasswordActionDoneListener(this));
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).setInputFilters(new InputFilter[]{new TextInputFilter(InputType.NO_EMOJI), new InputFilter.LengthFilter(30)});
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).setInputTypes(InputTypedEditText.Type.PASSWORD);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).setOnActionDoneListener(new ConfirmPasswordActionDoneListener(this));
        // Each AgreementLinkAction gets index 0, 1 or 2 plus this activity, giving one click
        // action per link in the agreement text; null and 16 are passed through to the
        // default-argument variant.
        SpannableString agreementText = AgreementOfUseText.Companion.create$default(AgreementOfUseText.Companion, this, new AgreementLinkAction(0, this), new AgreementLinkAction(1, this), new AgreementLinkAction(2, this), null, 16);
        ((TextView) _$_findCachedViewById(ViewIds.agreement_of_use)).setText(agreementText);
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.agreement_of_use);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "agreement_of_use");
        // LinkMovementMethod lets the clickable spans in the agreement text receive taps; without
        // it the links show but do not respond.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        ((BrandAwareRoundedButton) _$_findCachedViewById(ViewIds.sign_up_button)).setOnClickListener(new SignUpClickListener(this));
        // The presenter only gets its view here, after every widget is configured; the access
        // presenter is then told the view exists and receives the registration presenter itself.
        CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter2 = this.presenter;
        if (cmaCustomRegistrationPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        cmaCustomRegistrationPresenter2.view = this;
        CmaCustomAccessPresenter cmaCustomAccessPresenter = cmaCustomRegistrationPresenter2.customAccessPresenter;
        if (cmaCustomAccessPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
            throw null;
        }
        cmaCustomAccessPresenter.onViewCreated(cmaCustomRegistrationPresenter2);
        CmaCustomAccessPresenter cmaCustomAccessPresenter2 = cmaCustomRegistrationPresenter2.customAccessPresenter;
        if (cmaCustomAccessPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
            throw null;
        }
        // A null ID type ends onCreate with a NullPointerException. When getOnlyDigits is true the
        // custom ID field switches to numeric input; otherwise it keeps the no-emoji text setup
        // from above.
        ClubMemberIdentifier.Type clubAccessSettings = cmaCustomAccessPresenter2.getCustomIdType();
        if (clubAccessSettings == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (clubAccessSettings.getOnlyDigits()) {
            setCustomIdDigitsOnly();
        }
    }

    /**
     * Forwards the pause to the access presenter; throws if the presenter or its
     * customAccessPresenter was never set.
     */
    @Override
    public void onPause() {
        super.onPause();
        CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter = this.presenter;
        if (cmaCustomRegistrationPresenter != null) {
            CmaCustomAccessPresenter cmaCustomAccessPresenter = cmaCustomRegistrationPresenter.customAccessPresenter;
            if (cmaCustomAccessPresenter != null) {
                cmaCustomAccessPresenter.onViewPaused();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Forwards the resume and records a CMA_SIGNUP_CONNECT screen view on every resume, so coming
     * back to this screen from another one tracks it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter = this.presenter;
        if (cmaCustomRegistrationPresenter != null) {
            CmaCustomAccessPresenter cmaCustomAccessPresenter = cmaCustomRegistrationPresenter.customAccessPresenter;
            if (cmaCustomAccessPresenter != null) {
                cmaCustomAccessPresenter.onViewResumed();
                AnalyticsTracker analyticsInteractor = cmaCustomRegistrationPresenter.analyticsInteractor;
                if (analyticsInteractor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                    throw null;
                }
                analyticsInteractor.trackScreen(AnalyticsScreen.CMA_SIGNUP_CONNECT);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * One of the four getters of the View interface; each returns the field's input text at the
     * moment of the call.
     */
    @Override
    public String getCustomId() {
        return ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).getInputText();
    }

    /**
     * Replaces the custom ID field's input type with NUMBERS; onCreate calls it when the club's ID
     * type allows only digits.
     */
    @Override
    public void setCustomIdDigitsOnly() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).setInputTypes(InputTypedEditText.Type.NUMBERS);
    }

    /**
     * Removes the error display from all four input fields in one call.
     */
    @Override
    public void hideAllErrors() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).hideError();
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).hideError();
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).hideError();
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).hideError();
    }

    /**
     * The message comes from custom_id_error_empty, whatever made the ID invalid.
     */
    @Override
    public void showCustomIdInvalidError() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).showError(R.string.custom_id_error_empty);
    }

    @Override
    public String getEmail() {
        return ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).getInputText();
    }

    /**
     * Marks only the email field, leaving the other fields' error state as it was.
     */
    @Override
    public void showEmailInvalidError() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).showError(R.string.email_invalid);
    }

    @Override
    public String getPassword() {
        return ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).getInputText();
    }

    /**
     * The password field shows the requirement text formatted with 6 and 30, while the
     * confirmation field gets only error styling with no text, so the message appears once.
     */
    @Override
    public void showUnallowedPasswordError() {
        String string = getString(R.string.password_requirements, new Object[]{6, 30});
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             \u2026ACTERS_PASSWORD\n        )");
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).showErrorText(string);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).showErrorState();
    }

    @Override
    public String getPasswordConfirmation() {
        return ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).getInputText();
    }

    /**
     * Unlike the requirement error, both password fields carry the same mismatch message.
     */
    @Override
    public void showUnmatchingPasswordError() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).showError(R.string.password_mismatch);
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).showError(R.string.password_mismatch);
    }

    /**
     * Resets the text of all four fields, both passwords included; onActivityResult calls it
     * before refilling the ID.
     */
    @Override
    public void clearAllInputFields() {
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).setInputText("");
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.email_edit_text)).setInputText("");
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.password_edit_text)).setInputText("");
        ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.confirm_password_edit_text)).setInputText("");
    }

    /**
     * A null ID fails at once with checkNotNullParameter naming "customId"; any other value
     * overwrites the custom ID field.
     */
    @Override
    public void showGivenClubId(String str) {
        if (str != null) {
            ((RoundedCornersInputEditText) _$_findCachedViewById(ViewIds.custom_id_edit_text)).setInputText(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "customId");
            throw null;
        }
    }

    /**
     * i is a string resource ID for the message; the dialog is built and shown at once, and an
     * unset dialogFactory throws.
     */
    @Override
    public void showErrorDialog(int i) {
        DialogFactory dialogFactory2 = this.dialogFactory;
        if (dialogFactory2 != null) {
            dialogFactory2.createErrorDialog(i).show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        }
    }

    /**
     * Shows a confirmation dialog with no title, message resource i and a login button; the
     * listener is assigned before show so both buttons are handled from the first tap.
     */
    @Override
    public void showErrorDialogWithLoginOption(int i) {
        DialogFactory dialogFactory2 = this.dialogFactory;
        if (dialogFactory2 != null) {
            TextPairDialog textPairDialog = dialogFactory2.createConfirmationDialog(null, i, R.string.action_login);
            textPairDialog.listener = new BaseDialog.ButtonListener() {
                // Logs in with the entered credentials when a connection is available.
                @Override
                public void onPositiveButtonClicked(Dialog dialog) {
                    // Presenter fields are read when the button is pressed, not when the dialog
                    // was built.
                    CmaCustomRegistrationPresenter presenter = CmaCustomRegistrationActivity.this.getPresenter();
                    NetworkDetector networkDetector = presenter.networkDetector;
                    if (networkDetector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                        throw null;
                    }
                    if (networkDetector.isConnected()) {
                        CmaCustomAccessPresenter customAccessPresenter = presenter.customAccessPresenter;
                        if (customAccessPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("customAccessPresenter");
                            throw null;
                        }
                        CmaCustomRegistrationPresenter.View view = presenter.view;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        // Email and password are taken from the fields at click time; a null from
                        // either getter fails through checkNotNullParameter before any login
                        // starts.
                        String email = view.getEmail();
                        CmaCustomRegistrationPresenter.View view2 = presenter.view;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        String password = view2.getPassword();
                        if (email == null) {
                            Intrinsics.checkNotNullParameter(email, "email");
                            throw null;
                        }
                        if (password == null) {
                            Intrinsics.checkNotNullParameter(password, "password");
                            throw null;
                        }
                        AccessView accessView = customAccessPresenter.accessView;
                        if (accessView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accessView");
                            throw null;
                        }
                        // The loading dialog appears before the settings are built and the login
                        // is started.
                        accessView.showLoadingDialog(R.string.signuplogin_logging_in);
                        AccessPresenter accessPresenter = customAccessPresenter.accessPresenter;
                        if (accessPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                            throw null;
                        }
                        // Settings from the access presenter are stored on accessPresenter right
                        // before login, so each attempt uses newly built settings.
                        accessPresenter.settings = customAccessPresenter.createAccessSettings();
                        AccessPresenter accessPresenter2 = customAccessPresenter.accessPresenter;
                        if (accessPresenter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                            throw null;
                        }
                        // Passes the typed email and password; null and 4 are passed through to
                        // the default-argument variant of login.
                        AccessPresenter.login$default(accessPresenter2, email, password, null, 4);
                    } else {
                        CmaCustomRegistrationPresenter.View view = presenter.view;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        // Without a connection no login is attempted and only the network error
                        // dialog is shown.
                        view.showNetworkErrorMessage();
                    }
                    // The dialog is closed after either branch, when it is not null.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                // The negative button only closes the dialog; nothing is sent to the presenter.
                @Override
                public void onNegativeButtonClicked(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };
            textPairDialog.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
        throw null;
    }

    /**
     * Title and message come from two string resources; the message is checked non-null, while the
     * title is passed as returned.
     */
    @Override
    public void showNetworkErrorMessage() {
        DialogFactory dialogFactory2 = this.dialogFactory;
        if (dialogFactory2 != null) {
            String string = getString(R.string.signuplogin_error_network);
            String string2 = getString(R.string.signuplogin_error_network_message);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.signu\u2026in_error_network_message)");
            dialogFactory2.createMessageDialog(string, string2).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
        throw null;
    }

    @Override
    public AccessPresenter.Settings createAccessSettings() {
        // The extra defaults to true, so an intent that lacks extra_use_google_smart_lock, such as
        // one from createIntent, still asks for Smart Lock.
        AccessPresenter.Settings.Builder builder = AccessPresenter.Settings.Companion;
        // Smart Lock is only used when requested, not disabled for the app and Play Services are available.
        if (getIntent().getBooleanExtra("extra_use_google_smart_lock", true) && !AppFlags.smartLockDisabled
                && com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            builder.useGoogleSmartLock();
            // This is a static flag shared by every Settings user; the build below resets it.
            AccessPresenter.Settings.defaultGoogleSmartLockAutoLoginEnabled = true;
        }
        // applyDefaults runs on every path, whether or not Smart Lock was turned on above.
        builder.applyDefaults();
        return builder.build();
    }

    /**
     * super.finish runs first, then the transition pushes this screen out to the right instead of
     * using the default exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right);
    }
}
