package velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter;

import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.core.intent.IntentLauncher;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.common.structure.presentation.validation.form.input.InputValidator;
import app.fit.member.feature.domain.model.access.result.AccessResultMapper;
import app.fit.common.structure.core.prefs.PreferenceHelper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.ArrayList;
import java.util.List;

import app.android.common.App;
import app.data.common.ApiClientHelper;
import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsScreen;
import app.analytics.EventParametersBuilder;
import app.analytics.AnalyticsTracker;
import velrato.android.common.structure.data.network.NetworkDetector;
import app.session.ApiSettings;
import velrato.android.common.structure.domain.UserDetails;
import app.access.DeviceSwapResponse;
import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.domain.sync.helper.rx.util.RxSubscriber;
import velrato.android.common.structure.presentation.google.smartlock.presenter.GoogleSmartLockPresenter;
import velrato.android.common.structure.presentation.google.smartlock.view.GoogleSmartLockView;
import ui.dialog.DialogFactory;
import ui.dialog.TextPairDialog;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import app.navigation.Navigator;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessModel;
import app.access.virtuagym.view.AccessView;
import app.access.virtuagym.view.EmailAlreadyInUseListener;
import app.access.presenter.callbacks.SyncFinishedSubscription;
import app.access.presenter.callbacks.LogoutAction;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u00ae\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u001f\u0018\u00002\u00020\u0001:\n|}~\u007f\u0080\u0001\u0081\u0001\u0082\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010P\u001a\u00020Q2\u0006\u0010R\u001a\u00020SH\u0002J\n\u0010T\u001a\u0004\u0018\u00010UH\u0016J\b\u0010V\u001a\u00020QH\u0002J$\u0010W\u001a\u00020Q2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u00101\u001a\u00020\u001c2\n\b\u0002\u0010X\u001a\u0004\u0018\u00010\u001cH\u0002J\b\u0010Y\u001a\u00020QH\u0002J\b\u0010Z\u001a\u00020QH\u0002J\u0006\u0010[\u001a\u00020QJ \u0010\\\u001a\u00020Q2\u0006\u0010]\u001a\u00020^2\u0006\u0010_\u001a\u00020^2\b\u0010`\u001a\u0004\u0018\u00010aJ\u0012\u0010b\u001a\u00020Q2\b\u0010c\u001a\u0004\u0018\u00010dH\u0016J\b\u0010e\u001a\u00020QH\u0016J\u000e\u0010f\u001a\u00020Q2\u0006\u0010R\u001a\u00020SJ\u0006\u0010g\u001a\u00020QJ\u0006\u0010h\u001a\u00020QJ\u000e\u0010i\u001a\u00020Q2\u0006\u0010R\u001a\u00020SJ\b\u0010j\u001a\u00020QH\u0002J\"\u0010k\u001a\u00020Q2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u00101\u001a\u00020\u001c2\n\b\u0002\u0010X\u001a\u0004\u0018\u00010\u001cJ\b\u0010l\u001a\u00020QH\u0002J\b\u0010m\u001a\u00020QH\u0002J\u0016\u0010n\u001a\u00020Q2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u00101\u001a\u00020\u001cJ\u0006\u0010o\u001a\u00020QJ\u0006\u0010p\u001a\u00020QJ\u000e\u0010q\u001a\u00020Q2\u0006\u0010N\u001a\u00020OJ\u0006\u0010r\u001a\u00020QJ\u0006\u0010s\u001a\u00020QJ\b\u0010t\u001a\u00020QH\u0002J\b\u0010u\u001a\u00020QH\u0002J\u0010\u0010v\u001a\u00020Q2\b\u0010#\u001a\u0004\u0018\u00010$J\b\u0010w\u001a\u00020QH\u0002J\u0018\u0010x\u001a\u00020Q2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u00101\u001a\u00020\u001cH\u0002J\u0018\u0010y\u001a\u00020Q2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u00101\u001a\u00020\u001cH\u0002J\b\u0010z\u001a\u00020QH\u0002J\b\u0010{\u001a\u00020QH\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u001d\u001a\u00020\u001e8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010%\u001a\u00020&8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u001e\u0010+\u001a\u00020,8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u000e\u00101\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u00102\u001a\u0002038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u00105\"\u0004\b6\u00107R\u000e\u00108\u001a\u000209X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010:\u001a\u00020;X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010<\u001a\u00020=8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u0010?\"\u0004\b@\u0010AR\u001e\u0010B\u001a\u00020C8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bD\u0010E\"\u0004\bF\u0010GR\u001e\u0010H\u001a\u00020I8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010K\"\u0004\bL\u0010MR\u000e\u0010N\u001a\u00020OX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0083\u0001", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;",
        "Ldigifit/android/common/structure/presentation/google/smartlock/view/GoogleSmartLockView;", "()V",
        "accessModel", "Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;",
        "getAccessModel", "()Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;",
        "setAccessModel", "(Ldigifit/android/virtuagym/structure/presentation/screen/access/model/AccessModel;)V",
        "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V",
        "clubFeatures", "Ldigifit/android/common/structure/domain/model/club/ClubFeatures;", "getClubFeatures",
        "()Ldigifit/android/common/structure/domain/model/club/ClubFeatures;", "setClubFeatures",
        "(Ldigifit/android/common/structure/domain/model/club/ClubFeatures;)V", "deviceRegistrationDataMapper",
        "Ldigifit/android/virtuagym/structure/domain/db/fcm/deviceregistration/DeviceRegistrationDataMapper;",
        "getDeviceRegistrationDataMapper",
        "()Ldigifit/android/virtuagym/structure/domain/db/fcm/deviceregistration/DeviceRegistrationDataMapper;",
        "setDeviceRegistrationDataMapper",
        "(Ldigifit/android/virtuagym/structure/domain/db/fcm/deviceregistration/DeviceRegistrationDataMapper;)V",
        "email", "", "googleSmartLockPresenter",
        "Ldigifit/android/common/structure/presentation/google/smartlock/presenter/GoogleSmartLockPresenter;",
        "getGoogleSmartLockPresenter",
        "()Ldigifit/android/common/structure/presentation/google/smartlock/presenter/GoogleSmartLockPresenter;",
        "setGoogleSmartLockPresenter",
        "(Ldigifit/android/common/structure/presentation/google/smartlock/presenter/GoogleSmartLockPresenter;)V",
        "listener",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Listener;",
        "navigator", "Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "getNavigator",
        "()Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "setNavigator",
        "(Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;)V", "networkDetector",
        "Ldigifit/android/common/structure/data/network/NetworkDetector;", "getNetworkDetector",
        "()Ldigifit/android/common/structure/data/network/NetworkDetector;", "setNetworkDetector",
        "(Ldigifit/android/common/structure/data/network/NetworkDetector;)V", "password", "sessionHandler",
        "Ldigifit/android/common/structure/data/session/ApiSettings;", "getSessionHandler",
        "()Ldigifit/android/common/structure/data/session/ApiSettings;", "setSessionHandler",
        "(Ldigifit/android/common/structure/data/session/ApiSettings;)V", "settings",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Settings;",
        "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "syncBus",
        "Ldigifit/android/common/structure/domain/sync/SyncBus;", "getSyncBus",
        "()Ldigifit/android/common/structure/domain/sync/SyncBus;", "setSyncBus",
        "(Ldigifit/android/common/structure/domain/sync/SyncBus;)V", "syncCommander",
        "Ldigifit/android/common/structure/domain/sync/SyncCommander;", "getSyncCommander",
        "()Ldigifit/android/common/structure/domain/sync/SyncCommander;", "setSyncCommander",
        "(Ldigifit/android/common/structure/domain/sync/SyncCommander;)V", "userDetails",
        "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails",
        "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails",
        "(Ldigifit/android/common/structure/domain/UserDetails;)V", "view",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$View;",
        "deactivateDeviceAndLogin", "", "device",
        "Ldigifit/android/common/structure/domain/api/access/limiteddevice/InstallAvailableForSwapJsonModel;",
        "getFragmentActivity", "Landroidx/fragment/app/FragmentActivity;", "goToOnboarding", "loginWithEmail",
        "deviceToDeactivate", "loginWithFacebook", "onAccessGranted", "onAccountUnlocked", "onActivityResult",
        "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCredentialReceived", "credential",
        "Lcom/google/android/gms/auth/api/credentials/Credential;", "onCredentialSaved",
        "onDeactivateDeviceConfirmationOkClicked", "onEmailAlreadyInUseDialogOkClicked", "onFacebookLoginClicked",
        "onLimitedDeviceItemClicked", "onLoggedIn", "onLogin", "onLoginFinished", "onOnboardingFinished", "onSignUp",
        "onTooManyLoginsDialogNegativeClicked", "onTooManyLoginsDialogPositiveClicked", "onViewCreated", "onViewPaused",
        "onViewResumed", "preload", "sendScreenEvent", "setListener", "showLoggedOutMessageIfGiven", "signupWithEmail",
        "storeCredentialsInSmartLock", "subscribeToOnSyncError", "subscribeToOnSyncFinished", "AccessResponseAction",
        "FacebookResponseAction", "Listener", "LoginEmailResponseAction", "Settings", "SignupEmailResponseAction",
        "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class AccessPresenter
implements GoogleSmartLockView {
    public ActivityFormatter activityFormatter;
    public IntentLauncher intentLauncher;
    public SyncStatus syncStatus;
    public ProgressHandler progressInteractor;
    public InputValidator inputValidator;
    public AccessResultMapper accessResultMapper;
    public PreferenceHelper preferenceHelper;
    public SyncLauncher syncLauncher;
    /** Set once the member finished the onboarding; the logout's clean steps clear it. */
    public static final String ONBOARDING_FINISHED = "onboarding.finished";
    private final List<SyncService.SyncType> syncsAfterLogin = new ArrayList<>();
    public String email = "";
    public String password = "";
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public Listener listener;
    public Settings settings;
    public ClubFeatureFlags clubFeatures;
    public AccessModel accessModel;
    public SyncCommander syncCommander;
    public ApiSettings sessionHandler;
    public UserDetails userDetails;
    public DeviceRegistrationDataMapper deviceRegistrationDataMapper;
    public GoogleSmartLockPresenter googleSmartLockPresenter;
    public Navigator navigator;
    public SyncBus syncBus;
    public NetworkDetector networkDetector;
    public AnalyticsTracker analyticsInteractor;

    public static final String getEmail(AccessPresenter presenter) {
        return presenter.email;
    }

    public static final String getPassword(AccessPresenter presenter) {
        return presenter.password;
    }

    public static final View getView(AccessPresenter presenter) {
        return presenter.view;
    }

    public static final void startSyncAfterLogin(AccessPresenter presenter) {
        presenter.refreshTokenAndSync();
    }

    public static final void finishLogin(AccessPresenter presenter) {
        presenter.onLoginFinished();
    }

    @Override
    public void onCredentialSaved() {
        ((AccessView)view).showLoadingDialog(R.string.signuplogin_logging_in);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return ((AccessView)view).activity;
    }

    @Override
    public void onCredentialReceived(Credential credential) {
        if (credential != null) {
            String credentialPassword = credential.getPassword();
            if (credentialPassword != null) {
                String credentialId = credential.getId();
                onLogin(this, credentialId, credentialPassword, null, 4);
            }
        }
    }

    public final void refreshTokenAndSync() {
        // Starts the post-authentication sync once the device token has been refreshed
        class SyncAfterAuthentication
        extends Lambda
        implements Function1 {
            @Override
            public Object invoke(Object result) {
                SyncCommander syncCommander = AccessPresenter.this.syncCommander;
                syncsAfterLogin.clear();
                syncsAfterLogin.add(SyncService.SyncType.SETTINGS_SYNC);
                syncsAfterLogin.add(SyncService.SyncType.JOINED_GROUP_SYNC);
                syncCommander.startSync(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC);
                return Unit.INSTANCE;
            }

            SyncAfterAuthentication() {
                super(1);
            }
        }
        Subscription subscription = RxSubscriber.subscribeWithCallback(this.deviceRegistrationDataMapper.refreshToken(), new SyncAfterAuthentication());
        this.subscriptions.add(subscription);
    }

    public final void onLoginFinished() {
        ((AccessView)view).hideLoadingDialog();
        if (this.clubFeatures.isOnboardingEnabled() && !App.prefs.getBoolean(ONBOARDING_FINISHED, false)) {
            this.navigator.navigateToOnboarding();
        } else {
            this.navigator.navigateToHome();
        }
    }

    /** The onboarding's last page is done: this start and the later ones go home. */
    public final void onOnboardingFinished() {
        App.prefs.preferences.edit().putBoolean(ONBOARDING_FINISHED, true).apply();
        this.navigator.navigateToHome();
    }

    /**
     * The syncs after the login's first one (the user's settings, the joined groups), each started
     * once the sync before it finished, as the sync service runs one at a time; false once all ran.
     */
    public final boolean startNextSyncAfterLogin() {
        SyncService.SyncType next = syncsAfterLogin.isEmpty() ? null : syncsAfterLogin.remove(0);
        if (next != null) {
            this.syncCommander.startSync(next);
        }
        return next != null;
    }

    public final void onViewPaused() {
        this.subscriptions.clear();
        if (this.settings.isGoogleSmartLockEnabled) {
            this.googleSmartLockPresenter.disconnect();
        }
    }

    public final void onViewResumed() {
        SyncFinishedSubscription syncFinishedSubscription = new SyncFinishedSubscription(this);
        Subscription subscription = syncBus.subscribe(SyncBus.SYNC_FINISHED, syncFinishedSubscription);
        this.subscriptions.add(subscription);
        LogoutAction syncErrorSubscription = new LogoutAction<>(this);
        Subscription errorSubscription = this.syncBus.subscribe(SyncBus.SYNC_ERROR, syncErrorSubscription);
        this.subscriptions.add(errorSubscription);
        if (this.userDetails.isLoggedIn()) {
            this.onLoginFinished();
        }
        this.analyticsInteractor.trackScreen(AnalyticsScreen.FITNESS_ACCESS);
    }

    public final AnalyticsTracker getAnalyticsInteractor() {
        return this.analyticsInteractor;
    }

    public static void onLogin(AccessPresenter presenter, String email, String password, String deviceToDeactivate, int defaults) {
        // Bit 4 of defaults marks deviceToDeactivate as not given
        if ((defaults & 4) != 0) {
            deviceToDeactivate = null;
        }
        if (presenter.networkDetector.isConnected()) {
            presenter.email = email;
            presenter.password = password;
            presenter.loginWithEmail(email, password, deviceToDeactivate);
        } else {
            View view = presenter.view;
            ((AccessView)view).showNetworkErrorDialog();
        }
    }

    public final void loginWithEmail(String email, String password, String deviceToDeactivate) {
        ((AccessView)view).showLoadingDialog(R.string.signuplogin_logging_in);
        Subscription subscription = RxSubscriber.subscribe(this.accessModel.accessRequester.login(email, password, deviceToDeactivate), new LoginEmailResponseAction());
        this.subscriptions.add(subscription);
    }

    public final void onSignUp(String email, String password) {
        if (this.networkDetector.isConnected()) {
            this.email = email;
            this.password = password;
            ((AccessView)view).showSignupDialog();
            Subscription subscription = RxSubscriber.subscribe(this.accessModel.accessRequester.register(email, password, Boolean.valueOf(true)), new SignupEmailResponseAction());
            this.subscriptions.add(subscription);
        } else {
            ((AccessView)view).showNetworkErrorDialog();
        }
    }

    public static final void storeCredentialsInSmartLock(AccessPresenter presenter, String email, String password) {
        if (presenter.settings.isGoogleSmartLockSavingEnabled) {
            presenter.googleSmartLockPresenter.saveCredentials(email, password);
        }
    }

    public final class LoginEmailResponseAction
    extends AccessResponseAction {
        @Override
        public void call(DeviceSwapResponse response) {
            super.call(response);
            if (response != null && response.isSuccessful()) {
                EventParametersBuilder eventParametersBuilder = new EventParametersBuilder();
                eventParametersBuilder.addParameter(AnalyticsParameter.METHOD, "email");
                AccessPresenter.this.getAnalyticsInteractor().trackAction(AnalyticsAction.ACTION_LOGIN_SUCCESSFUL, eventParametersBuilder);
                AccessPresenter presenter = AccessPresenter.this;
                AccessPresenter.storeCredentialsInSmartLock(presenter, AccessPresenter.getEmail(presenter), AccessPresenter.getPassword(AccessPresenter.this));
            }
        }

        public LoginEmailResponseAction() {
            super();
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u0096\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0002H\u0016\u00a8\u0006\b", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$AccessResponseAction;",
            "Lrx/functions/Action1;", "Ldigifit/android/common/structure/domain/api/access/AccessResponse;",
            "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;)V",
            "call", "", "response", "AccessException", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
    public class AccessResponseAction
    implements Action1<DeviceSwapResponse> {
        @Override
        public void call(DeviceSwapResponse response) {
            if (response != null && response.isSuccessful()) {
                AccessPresenter.this.refreshTokenAndSync();
            } else {
                View view = AccessPresenter.getView(AccessPresenter.this);
                ((AccessView)view).hideLoadingDialog();
                if (response != null) {
                    String string = response.getStatusMessage();
                    ApiClientHelper.logException(new AccessException(string));
                    if (response.hasTooManyFailedLoginAttempts()) {
                        View view2 = AccessPresenter.getView(AccessPresenter.this);
                        ((AccessView)view2).showTooManyLoginAttemptsDialog();
                    } else if (response.hasLimitedDeviceResolution()) {
                        View view3 = AccessPresenter.getView(AccessPresenter.this);
                        String string2 = response.getStatusMessage();
                        LimitedDeviceListJsonModel limitedDeviceListJsonModel = response.getDevicesToSwap().getResult();
                        if (limitedDeviceListJsonModel == null) {
                            throw new NullPointerException();
                        }
                        ((AccessView)view3).showLimitedDeviceItemPickerDialog(string2, limitedDeviceListJsonModel);
                    } else if (response.isUnauthorized()) {
                        View view4 = AccessPresenter.getView(AccessPresenter.this);
                        ((AccessView)view4).showUnauthorizedDialog();
                    } else {
                        View view5 = AccessPresenter.getView(AccessPresenter.this);
                        String string3 = response.getStatusMessage();
                        ((AccessView)view5).showMessageDialog(string3);
                    }
                } else {
                    View view6 = AccessPresenter.getView(AccessPresenter.this);
                    ((AccessView)view6).hideLoadingDialog();
                    View view7 = AccessPresenter.getView(AccessPresenter.this);
                    ((AccessView)view7).showServerTimeoutDialog();
                }
                AccessPresenter presenter = AccessPresenter.this;
                Settings settings = presenter.settings;
                if (settings.isGoogleSmartLockEnabled) {
                    GoogleSmartLockPresenter googleSmartLockPresenter = presenter.googleSmartLockPresenter;
                    googleSmartLockPresenter.connect();
                }
            }
        }

        @Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0080\u0004\u0018\u00002\u00060\u0001j\u0002`\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005\u00a8\u0006\u0006", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$AccessResponseAction$AccessException;",
                "Ljava/lang/Exception;", "Lkotlin/Exception;", "message", "",
                "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$AccessResponseAction;Ljava/lang/String;)V",
                "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
        public final class AccessException
        extends Exception {
            public AccessException(String message) {
                super(message);
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u000f\u0018\0 \u00112\u00020\u0001:\u0001\u0011B#\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u001c\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u0010\n\u0002\b\n\u001a\u0004\b\u0002\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\u0005\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u0010\n\u0002\b\f\u001a\u0004\b\u0005\u0010\u0007\"\u0004\b\u000b\u0010\tR\u001a\u0010\r\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u0007\"\u0004\b\u000e\u0010\tR\u001c\u0010\u0004\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u0010\n\u0002\b\u0010\u001a\u0004\b\u0004\u0010\u0007\"\u0004\b\u000f\u0010\t\u00a8\u0006\u0012", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Settings;",
            "", "isAutoPreloadEnabled", "", "isGoogleSmartLockSavingEnabled", "isGoogleSmartLockAutoLoginEnabled",
            "(ZZZ)V", "()Z", "setAutoPreloadEnabled", "(Z)V", "isAutoPreloadEnabled$1",
            "setGoogleSmartLockAutoLoginEnabled", "isGoogleSmartLockAutoLoginEnabled$1", "isGoogleSmartLockEnabled",
            "setGoogleSmartLockEnabled", "setGoogleSmartLockSavingEnabled", "isGoogleSmartLockSavingEnabled$1",
            "Builder", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
    public static final class Settings {
        public static boolean defaultAutoPreloadEnabled;
        public static boolean defaultGoogleSmartLockSavingEnabled;
        public static boolean defaultGoogleSmartLockAutoLoginEnabled;
        public static final Builder Companion = new Builder();
        public boolean isAutoPreloadEnabled;
        public boolean isGoogleSmartLockSavingEnabled;
        public boolean isGoogleSmartLockAutoLoginEnabled;
        public boolean isGoogleSmartLockEnabled;
        /** Ends a session still open when the access screen starts. */
        public boolean logoutOnStart;

        /** The settings after the block has picked the options on the builder; none is kept from an earlier build. */
        public static Settings build(kotlin.jvm.functions.Function1<? super Builder, Unit> block) {
            defaultAutoPreloadEnabled = false;
            defaultGoogleSmartLockSavingEnabled = false;
            defaultGoogleSmartLockAutoLoginEnabled = false;
            block.invoke(Companion);
            return Companion.build();
        }

        public Settings(boolean isAutoPreloadEnabled, boolean isGoogleSmartLockSavingEnabled, boolean isGoogleSmartLockAutoLoginEnabled) {
            this.isAutoPreloadEnabled = isAutoPreloadEnabled;
            this.isGoogleSmartLockSavingEnabled = isGoogleSmartLockSavingEnabled;
            this.isGoogleSmartLockAutoLoginEnabled = isGoogleSmartLockAutoLoginEnabled;
            this.isGoogleSmartLockEnabled = this.isGoogleSmartLockAutoLoginEnabled || this.isGoogleSmartLockSavingEnabled;
        }

        public static final class Builder {
            private Builder() {
            }

            /** The choices made since the last build; the next build starts from none again. */
            public final Settings build() {
                Settings settings = new Settings(defaultAutoPreloadEnabled, defaultGoogleSmartLockSavingEnabled, defaultGoogleSmartLockAutoLoginEnabled);
                defaultAutoPreloadEnabled = false;
                defaultGoogleSmartLockSavingEnabled = false;
                defaultGoogleSmartLockAutoLoginEnabled = false;
                return settings;
            }

            public final Builder enableAutoPreload() {
                defaultAutoPreloadEnabled = true;
                return this;
            }

            public final Builder enableGoogleSmartLockSaving() {
                defaultGoogleSmartLockSavingEnabled = true;
                return this;
            }

            /** This builder writes the shared defaults directly, so they're already in place for build(). */
            public final Builder applyDefaults() {
                return this;
            }

            /** Saves the credentials in Smart Lock and logs in with the ones stored there. */
            public final Builder useGoogleSmartLock() {
                defaultGoogleSmartLockSavingEnabled = true;
                defaultGoogleSmartLockAutoLoginEnabled = true;
                return this;
            }
        }
    }

    // Entry points of the access views and listeners; all lead to onLogin / onSignUp.
    public final void login(String email, String password, String deviceToDeactivate) {
        onLogin(this, email, password, deviceToDeactivate, 0);
    }

    public static void login$default(AccessPresenter presenter, String email, String password, String deviceToDeactivate, int defaults) {
        onLogin(presenter, email, password, deviceToDeactivate, defaults);
    }

    public static void loginWithDefaults(AccessPresenter presenter, String email, String password, String deviceToDeactivate, int defaults) {
        onLogin(presenter, email, password, deviceToDeactivate, defaults);
    }

    public static void loginWithEmailIfOnline$default(AccessPresenter presenter, String email, String password, String deviceToDeactivate, int defaults) {
        onLogin(presenter, email, password, deviceToDeactivate, defaults);
    }

    public final void signup(String email, String password) {
        onSignUp(email, password);
    }

    public static void navigateAfterLogin(AccessPresenter presenter) {
        presenter.onLoginFinished();
    }

    /** Back from unlocking the account on the web: say so; the member can log in again. */
    public final void onAccountUnlocked() {
        ((AccessView) view).showUnlockedAccountDialog();
    }

    public final void navigateOnAccessGranted() {
        onLoginFinished();
    }

    /** Result of the Facebook login started from the access fragment. */
    public final class LoginSuccessAction extends AccessResponseAction {
    }

    public interface Listener {
    }

    public interface View {
        void showNetworkErrorDialog();

        void showServerTimeoutDialog();

        void showErrorDialog(String statusMessage);

        void showTooManyLoginAttemptsDialog();

        void showSignupDialog();

        void showUnauthorizedDialog();

        void showLimitedDeviceItemPickerDialog(String message, LimitedDeviceListJsonModel limitedDeviceSwapJsonModel);

        void hideLoadingDialog();
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\b\u0086\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0007\u001a\u00020\u0005H\u0002J\b\u0010\b\u001a\u00020\u0005H\u0002\u00a8\u0006\n", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$SignupEmailResponseAction;",
            "Lrx/functions/Action1;", "Ldigifit/android/common/structure/domain/api/access/AccessResponse;",
            "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;)V",
            "call", "", "response", "sendOnSignupCompletedActionEvent", "signUpCompleted", "SignupException",
            "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
    public final class SignupEmailResponseAction
    implements Action1<DeviceSwapResponse> {
        @Override
        public void call(DeviceSwapResponse response) {
            if (response == null) {
                View view2 = AccessPresenter.getView(AccessPresenter.this);
                ((AccessView)view2).hideLoadingDialog();
                View view3 = AccessPresenter.getView(AccessPresenter.this);
                ((AccessView)view3).showServerTimeoutDialog();
            } else {
                View view4 = AccessPresenter.getView(AccessPresenter.this);
                ((AccessView)view4).hideLoadingDialog();
                String string = response.getStatusMessage();
                if (!response.isSuccessful()) {
                    ApiClientHelper.logException(new SignupException(string));
                }
                if (response.isSuccessful()) {
                    EventParametersBuilder eventParametersBuilder = new EventParametersBuilder();
                    eventParametersBuilder.addParameter(AnalyticsParameter.METHOD, "email");
                    AccessPresenter.this.getAnalyticsInteractor().trackAction(AnalyticsAction.ACTION_SIGNUP_SUCCESSFUL, eventParametersBuilder);
                    View view5 = AccessPresenter.getView(AccessPresenter.this);
                    ((AccessView)view5).showLoadingDialog(R.string.signuplogin_logging_in);
                    AccessPresenter.startSyncAfterLogin(AccessPresenter.this);
                    AccessPresenter presenter = AccessPresenter.this;
                    AccessPresenter.storeCredentialsInSmartLock(presenter, AccessPresenter.getEmail(presenter), AccessPresenter.getPassword(AccessPresenter.this));
                } else if (response.isEmailInUse()) {
                    AccessView accessView = (AccessView)AccessPresenter.getView(AccessPresenter.this);
                    DialogFactory dialogFactory = accessView.dialogFactory;
                    TextPairDialog textPairDialog = dialogFactory.createTextPairDialog(R.string.signup_already_email_exists_title, R.string.signup_already_email_exists);
                    textPairDialog.listener = new EmailAlreadyInUseListener(accessView);
                    textPairDialog.show();
                } else {
                    View view6 = AccessPresenter.getView(AccessPresenter.this);
                    String string4 = response.getStatusMessage();
                    ((AccessView)view6).showMessageDialog(string4);
                }
            }
        }

        public SignupEmailResponseAction() {
        }

        @Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0080\u0004\u0018\u00002\u00060\u0001j\u0002`\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005\u00a8\u0006\u0006", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$SignupEmailResponseAction$SignupException;",
                "Ljava/lang/Exception;", "Lkotlin/Exception;", "message", "",
                "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$SignupEmailResponseAction;Ljava/lang/String;)V",
                "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
        public final class SignupException
        extends Exception {
            public SignupException(String message) {
                super(message);
            }
        }
    }

    public final class FacebookResponseAction
    extends AccessResponseAction {
        @Override
        public void call(DeviceSwapResponse response) {
            super.call(response);
            if (response != null && response.isSuccessful()) {
                EventParametersBuilder eventParametersBuilder = new EventParametersBuilder();
                eventParametersBuilder.addParameter(AnalyticsParameter.METHOD, "facebook");
                AccessPresenter.this.getAnalyticsInteractor().trackAction(AnalyticsAction.ACTION_LOGIN_SUCCESSFUL, eventParametersBuilder);
            }
        }

        public FacebookResponseAction() {
            super();
        }
    }
}
