/*
 * Handles the home screen apart from its tabs. It toggles the navigation FAB's menu, filling it
 * from the club's feature flags and the club's own items. Each chosen item is routed to the
 * Navigator or the deeplink handler, and pause closes a menu left open. resume shows an indefinite
 * offline snackbar or hides it. QR scanner results open a plan or, through NeoHealthPresenter
 * calling back showMeasurement, a scale measurement. trackEvent records app resumes from a
 * notification.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParametersBuilder;
import app.club.settings.ClubAppSettingsDataMapper;
import app.data.common.time.Timestamp;
import app.home.community.view.HomeCommunityFragment;
import app.navigation.Navigator;
import common.presentation.navigation.ScreenTransition;
import app.qrscanner.neohealth.NeoHealthPresenter;
import app.resource.drawable.neohealth.NeoHealthMeasurement;
import app.resources.ResourceRetriever;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.model.NavigationItem;
import velrato.android.virtuagym.structure.presentation.screen.measurement.result.view.NeoHealthOnyxMeasurementActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.webview.ScheduleWebviewActivity;

/**
 * The home screen apart from its tabs: the navigation FAB's menu, the offline notice, results
 * that other screens send back to home, and notification taps.
 */
public class HomePresenter implements NeoHealthPresenter.View {

    /** Result codes of the QR scanner for a scanned plan and scale measurement; the content is in EXTRA_QR_CONTENT. */
    static final int RESULT_PLAN = 2;
    static final int RESULT_SCALE_MEASUREMENT = 5;
    static final String EXTRA_QR_CONTENT = "extra_qr_content";

    public interface View {
        void showTextDialog(String text);

        void showNavigationItems(List<NavigationItem> items);

        /** The club's own menu items, below the app's. */
        void showClubNavigationItems(List<velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem> items);

        void hideNavigationItems();

        void showSnackbar(String text);

        void showSnackbarIndefinite(String text);

        void hideSnackbar();

        /** The community tab's page when the club shows it; results about stream posts go there. */
        HomeCommunityFragment getCommunityTab();
    }

    public View view;
    public Navigator navigator;
    public AnalyticsTracker analyticsTracker;
    public ClubFeatureFlags clubFeatures;
    public NetworkDetector networkDetector;
    public ResourceRetriever resourceRetriever;
    /**
     * This presenter acts as its NeoHealthPresenter's view; it is attached in
     * onNeoHealthResultReceived before each scan is handled.
     */
    public NeoHealthPresenter neoHealthPresenter = new NeoHealthPresenter();
    /** The club's navigation items and custom home screen, as the settings sync stored them. */
    public ClubAppSettingsDataMapper clubAppSettings;
    public DeeplinkHandler deeplinkHandler;

    /**
     * Mirrors whether the FAB menu is open; every path that hides the menu clears it.
     */
    private boolean navigationItemsShown;
    /**
     * Set by showMeasurement while onScaleCodeScanned runs, and read right after to decide whether
     * the error dialog is needed.
     */
    private boolean measurementShown;

    public void resume() {
        if (networkDetector.isConnected()) {
            view.hideSnackbar();
        } else {
            // Indefinite, so the notice stays until a later resume finds a connection.
            view.showSnackbarIndefinite(resourceRetriever.getString(R.string.api_get_connection_error));
        }
    }

    public void pause() {
        if (navigationItemsShown) {
            // Clears the flag before hiding, so the menu counts as closed when the screen returns.
            onNavigationFabClosed();
            view.hideNavigationItems();
        }
    }

    /** The FAB opens the menu, or closes it when it is open. */
    public void onNavigationFabClicked() {
        if (navigationItemsShown) {
            navigationItemsShown = false;
            view.hideNavigationItems();
        } else {
            navigationItemsShown = true;
            view.showNavigationItems(loadNavigationItems());
            // The club's own items are shown after the app's sections.
            view.showClubNavigationItems(clubAppSettings.getMenuItems());
        }
    }

    public void onNavigationFabClosed() {
        navigationItemsShown = false;
    }

    public void onNavigationItemClicked(NavigationItem item) {
        // The menu is closed before navigating, so it is not left open when the user comes back.
        navigationItemsShown = false;
        view.hideNavigationItems();
        switch (item) {
            case DIARY:
                navigator.openDiaryDay(Timestamp.today());
                break;
            case WORKOUTS:
                navigator.openWorkoutOverview();
                break;
            case CLUB_FINDER:
                navigator.openClubFinder();
                break;
            case SCHEDULE:
                navigator.openSchedule();
                break;
            case SCHEDULE_WEB:
                // The web schedule opens on today; the null argument is passed through as given.
                navigator.start(ScheduleWebviewActivity.Companion.createIntent(navigator.activity, null, Timestamp.today()), ScreenTransition.PUSH_IN_FROM_RIGHT);
                break;
            case QR_SCANNER:
                navigator.openQrScanner();
                break;
            case QR_CODE:
                navigator.openQrCodeGenerator();
                break;
            case SETTINGS:
                navigator.openSettings();
                break;
            case PROGRESS:
                navigator.openProgressOverview();
                break;
            case CONNECTIONS:
                navigator.openConnections();
                break;
            case HABITS:
                navigator.openHabitsOverview();
                break;
            case COACH:
                navigator.openRegisterNewCoach();
                break;
            case COACH_FINDER:
                navigator.openCoachFinder();
                break;
        }
    }

    /** A club's item (in the menu or on its custom home screen) opens the link it names. */
    public void onClubNavigationItemClicked(velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem item) {
        navigationItemsShown = false;
        view.hideNavigationItems();
        // Items without a target only close the menu.
        if (item.target != null) {
            deeplinkHandler.handle(Uri.parse(item.target));
        }
    }

    /** The sections the club has switched on. */
    List<NavigationItem> loadNavigationItems() {
        // Menu order follows these checks, and settings is always last.
        List<NavigationItem> items = new ArrayList<>();
        if (clubFeatures.isActivityCalendarEnabled()) {
            items.add(NavigationItem.DIARY);
        }
        if (clubFeatures.isWorkoutsEnabled()) {
            items.add(NavigationItem.WORKOUTS);
        }
        if (clubFeatures.isClubPickerEnabled()) {
            items.add(NavigationItem.CLUB_FINDER);
        }
        if (clubFeatures.isScheduleEnabled()) {
            items.add(NavigationItem.SCHEDULE);
            items.add(NavigationItem.SCHEDULE_WEB);
        }
        if (clubFeatures.isQrCodesEnabled()) {
            items.add(NavigationItem.QR_SCANNER);
            items.add(NavigationItem.QR_CODE);
        }
        if (clubFeatures.isProgressTrackerEnabled()) {
            items.add(NavigationItem.PROGRESS);
            items.add(NavigationItem.CONNECTIONS);
        }
        if (clubFeatures.isHabitsEnabled()) {
            items.add(NavigationItem.HABITS);
        }
        // The coach entry depends on the user being a coach, not on a club flag.
        if (clubFeatures.userDetails.isCoach()) {
            items.add(NavigationItem.COACH);
        }
        if (clubFeatures.isCoachFinderEnabled()) {
            items.add(NavigationItem.COACH_FINDER);
        }
        items.add(NavigationItem.SETTINGS);
        return items;
    }

    /** A scanned plan or scale code opens its plan or measurement; a scale code that can't be read is told in a dialog. */
    public void onNeoHealthResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_PLAN && data != null) {
            // The scanned content must be a decimal plan id; Long.parseLong throws
            // NumberFormatException for anything else.
            navigator.openPlan(Long.parseLong(data.getStringExtra(EXTRA_QR_CONTENT)));
            return;
        }
        // Other result codes, or a result without data, are ignored.
        if (resultCode != RESULT_SCALE_MEASUREMENT || data == null) {
            return;
        }
        String content = data.getStringExtra(EXTRA_QR_CONTENT);
        // Reset before scanning, so the flag reflects only this scan.
        measurementShown = false;
        if (content != null) {
            neoHealthPresenter.onViewCreated(this);
            neoHealthPresenter.onScaleCodeScanned(content);
        }
        // For example, null content or an unrecognised code means showMeasurement never ran, so
        // the flag stays false and the dialog explains it.
        if (!measurementShown) {
            view.showTextDialog(resourceRetriever.getString(R.string.unrecognized_qr_code));
        }
    }

    @Override
    public void showMeasurement(NeoHealthMeasurement measurement) {
        measurementShown = true;
        // The measurement opens without a screen transition.
        navigator.start(NeoHealthOnyxMeasurementActivity.createIntent(navigator.activity, measurement), null);
    }

    public void onEnableLocationServicesResponse(boolean enabled) {
        if (!enabled) {
            // Only a refusal is reported; enabling location shows nothing.
            view.showSnackbar(resourceRetriever.getString(R.string.location_services_disabled));
        }
    }

    /** The user opened the app from a notification. */
    public void trackEvent(AnalyticsEvent event) {
        EventParametersBuilder parameters = new EventParametersBuilder();
        parameters.addParameter(AnalyticsParameter.CONTENT_NAME, event.title);
        if (event.event != null) {
            // Lowercased with Locale.US, so the source value does not change with the device
            // locale.
            parameters.addParameter(AnalyticsParameter.SOURCE, event.event.name().toLowerCase(Locale.US));
        }
        analyticsTracker.trackAction(AnalyticsAction.ACTION_APP_RESUME_WITH_NOTIFICATION, parameters);
    }
}
