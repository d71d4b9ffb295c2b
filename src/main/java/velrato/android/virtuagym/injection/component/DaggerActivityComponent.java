/*
 * Hand-wires a screen's collaborators from one FragmentActivity, pointing each built object at
 * that activity. Higher factories call lower ones, so one top-level call can build several copies
 * of the same helper; analyticsInteractor, for example, builds a UserDetails and a
 * ClubFeatureFlags that builds yet another UserDetails. accessPresenter assembles the login chain:
 * an API client feeds the access requester, which, together with one SessionHandlerImpl, feeds the
 * interactor and then the model. No getter takes a lock.
 */
package velrato.android.virtuagym.injection.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import api.user.current.UserCurrentApiResponseParser;
import app.access.AccessRequester;
import app.access.ApiComponentFactory;
import app.access.virtuagym.view.AccessView;
import app.analytics.AnalyticsTracker;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.api.RequestCallFactory;
import app.api.base.HttpRequester;
import app.api.error.ErrorReporter;
import app.data.common.AppPackage;
import app.navigation.Navigator;
import app.session.impl.SessionHandlerImpl;
import club.solbevex.ClubFeatureFlags;
import ui.dialog.DialogFactory;
import user.model.UserModelMapper;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.google.smartlock.presenter.GoogleSmartLockPresenter;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessModel;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

/**
 * The objects of one screen, built for its activity. Each call builds a new object, except the
 * access presenter and view, which belong together and are built once.
 */
public final class DaggerActivityComponent {
    public final FragmentActivity activity;
    public final AppDependencies applicationComponent;
    public final Provider<FragmentActivity> activityProvider;
    /**
     * Stays null until accessPresenter() first runs and is never replaced, so the presenter keeps
     * the collaborators built on that first call.
     */
    private AccessPresenter accessPresenter;
    private AccessView accessView;

    public DaggerActivityComponent(final FragmentActivity activity) {
        this.activity = activity;
        this.applicationComponent = new AppDependencies(activity);
        // The lambda captures the constructor's activity, so the provider always yields that same
        // instance.
        this.activityProvider = () -> activity;
    }

    /** What the base presenters use to leave the screen. */
    public Navigator basePresenterDependency() {
        // Delegates to navigator(), so base presenters also get a new Navigator on each call.
        return navigator();
    }

    public Navigator navigator() {
        Navigator navigator = new Navigator();
        navigator.activity = activity;
        return navigator;
    }

    public UserDetails userDetails() {
        UserDetails userDetails = new UserDetails();
        userDetails.context = activity;
        // Each UserDetails gets its own ResourceRetrieverImpl, separate from those built for the
        // dialog factory and the API client.
        userDetails.resourceRetriever = new ResourceRetrieverImpl(activity);
        return userDetails;
    }

    public ImageLoader imageLoader() {
        return new ImageLoader(activity);
    }

    public ClubFeatureFlags clubFeatures() {
        ClubFeatureFlags clubFeatures = new ClubFeatureFlags();
        // Builds another UserDetails instead of sharing one with the caller.
        clubFeatures.userDetails = userDetails();
        clubFeatures.context = activity;
        return clubFeatures;
    }

    public AnalyticsTracker analyticsInteractor() {
        AnalyticsTracker tracker = new AnalyticsTracker(activity);
        tracker.userDetails = userDetails();
        tracker.clubFeatures = clubFeatures();
        return tracker;
    }

    /** The club's accent colour when the club set one, else the app's. */
    public PrimaryColor primaryColor() {
        // Reads -1 when the key is missing, and -1 is taken to mean that the club set no colour.
        int clubColor = App.prefs.getInt("primary_club.accent_color", -1);
        // Setting the alpha byte makes the stored colour opaque, so 0x3366CC becomes 0xFF3366CC;
        // otherwise R.color.accent is resolved against the activity.
        return new PrimaryColor(clubColor != -1 ? (0xff000000 | clubColor) : ContextCompat.getColor(activity, R.color.accent));
    }

    public DialogFactory dialogFactory() {
        DialogFactory dialogFactory = new DialogFactory();
        dialogFactory.context = activity;
        // The colour is read once here, so a later change to the stored club colour reaches only
        // dialog factories built after the change.
        dialogFactory.primaryColorSource = primaryColor();
        dialogFactory.resourceRetriever = new ResourceRetrieverImpl(activity);
        return dialogFactory;
    }

    public RequestCallFactory apiClient() {
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(activity);
        // Each API client gets its own new ErrorReporter in its cache field.
        apiClient.cache = new ErrorReporter();
        return apiClient;
    }

    public AccessRequester accessRequester() {
        // The collaborators are passed as method references and constructor suppliers, and get()
        // resolves the requester at once; create runs again on every call.
        return ApiComponentFactory.create(this::apiClient, UserCurrentApiResponseParser::new, UserModelMapper::new,
                () -> new AppPackage(activity.getPackageName()), HttpRequester::new).get();
    }

    public AccessView accessView() {
        // Built on the first call only. Its accent colour and dialog factory are fixed at that
        // moment.
        if (accessView == null) {
            accessView = new AccessView();
            accessView.activity = activity;
            accessView.accentColor = primaryColor();
            accessView.dialogFactory = dialogFactory();
        }
        return accessView;
    }

    public AccessPresenter accessPresenter() {
        if (accessPresenter == null) {
            // One SessionHandlerImpl is handed to the interactor, the model and the presenter, so
            // all three work on the same session object.
            SessionHandlerImpl session = new SessionHandlerImpl();
            AccessPresenter presenter = new AccessPresenter();
            // accessRequester() builds its own API client here, separate from the one given to
            // device registration below.
            presenter.accessModel = new AccessModel(new AccessInteractor(accessRequester(), session), session);
            presenter.sessionHandler = session;
            presenter.userDetails = userDetails();
            presenter.clubFeatures = clubFeatures();
            presenter.syncCommander = new SyncCommander(activity);
            presenter.syncBus = new SyncBus();
            presenter.networkDetector = new NetworkDetector(activity);
            // Navigator, user details, club features and analytics are each new instances, and the
            // tracker carries yet another UserDetails and ClubFeatureFlags.
            presenter.navigator = navigator();
            presenter.analyticsInteractor = analyticsInteractor();
            presenter.googleSmartLockPresenter = new GoogleSmartLockPresenter();
            DeviceRegistrationDataMapper deviceRegistration = new DeviceRegistrationDataMapper();
            deviceRegistration.mApiClient = apiClient();
            presenter.deviceRegistrationDataMapper = deviceRegistration;
            accessPresenter = presenter;
        }
        return accessPresenter;
    }

    /** The app-wide helpers a screen uses. */
    public static final class AppDependencies {
        /**
         * Always the activity passed to the outer constructor.
         */
        public final Context context;

        public AppDependencies(Context context) {
            this.context = context;
        }

        public SoftKeyboardController softKeyboardController() {
            SoftKeyboardController controller = new SoftKeyboardController();
            // Looked up on every call. The cast relies on Android returning an InputMethodManager
            // for INPUT_METHOD_SERVICE.
            controller.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            return controller;
        }
    }
}
