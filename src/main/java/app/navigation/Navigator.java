package app.navigation;

import app.android.common.core.domain.AppUtils;
import app.android.common.core.presentation.context.ContextProvider;
import app.di.module.ContextModule;
import app.metric.MetricChart;
import app.metric.MetricDetail;
import app.metric.MetricModel;
import app.metric.MetricSummary;
import app.platform.common.structure.presentation.resource.ResourceProvider;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.Serializable;
import java.util.ArrayList;

import app.android.common.structure.domain.url.PlatformUrl;
import app.cma.registration.model.CmaCustomRegistrationInfo;
import app.data.common.time.Timestamp;
import app.stream.model.StreamItem;
import common.presentation.navigation.ScreenTransition;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.history.view.WorkoutHistoryActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;

/**
 * Opens the app's screens from presenters and views. {@link #activity} must be set before any
 * call; every screen is started from it. Jobs whose screen the app lacks open the matching page of
 * the platform web site in the browser.
 */
public class Navigator implements MetricModel, MetricDetail, MetricSummary, MetricChart {
    public AppUtils appUtils;
    public Object clubFeatures;
    public ContextModule contextModule;
    public ContextProvider contextProvider;
    public ResourceProvider resourceProvider;

    /** Request code of the contact picker; the result comes back to {@link #activity}. */
    public static final int REQUEST_CONTACT_PICKER = 21;

    /** Request code of the user and group pickers (the post composer's target). */
    public static final int REQUEST_SOCIAL_SEARCH = 11;

    /** Request code of an update's detail: the entry with its changed counts comes back under it. */
    public static final int REQUEST_SOCIAL_DETAIL = 20;

    public Activity activity;

    public void start(Intent intent, ScreenTransition transition) {
        activity.startActivity(intent);
        if (transition != null) {
            activity.overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
        }
    }

    /**
     * The screen of the manifest with this class name, found by name so that the navigator does
     * not tie every caller to every screen class.
     */
    Intent screen(String simpleName) {
        try {
            ActivityInfo[] screens = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : screens == null ? new ActivityInfo[0] : screens) {
                if (info.name.endsWith("." + simpleName)) {
                    return new Intent().setClassName(activity, info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        throw new IllegalStateException("No screen " + simpleName + " in the manifest");
    }

    public void goBack() {
        activity.finish();
    }

    /** Opens the login screen with a message on an empty back stack. */
    public void goToAccess(String message, boolean useGoogleSmartLock) {
        Intent intent = screen("CmaAccessActivity").putExtra("extra_logged_message", message);
        intent.putExtra("extra_use_google_smart_lock", useGoogleSmartLock);
        startAsNewTask(intent);
    }

    /** Connects the custom-id registration to an existing account by logging in to it. */
    public void openAccountConnection(CmaCustomRegistrationInfo info) {
        start(screen("CmaCustomLoginActivity").putExtra("extra_account_connection", info), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The club-member sign-up by the member's custom id (clubs that register members that way). */
    public void openCustomIdRegistration() {
        start(screen("CmaCustomRegistrationActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void navigateToForgotPassword() {
        openPlatformPage("/user/password/forgot");
    }

    public void navigateToUnlockAccount() {
        openPlatformPage("/user/account/unlock");
    }

    public void navigateToOnboarding() {
        startAsNewTask(screen("FitnessOnboardingActivity"));
    }

    public void navigateToHome() {
        startAsNewTask(screen("HomeActivity").putExtra("opened_from_notification", false));
    }

    /** Leaves the coach introduction pages for the coach home screen. */
    public void navigateToNextScreen() {
        startAsNewTask(screen("CoachHomeActivity"));
    }

    public void openHome() {
        Intent intent = screen("HomeActivity").putExtra("opened_from_notification", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** The dashboard is the home screen's first tab. */
    public void openDashboard() {
        openHome();
    }

    /** The client picked last (kept by the client list's data mapper): its detail screen; the edit form is on the web platform. */
    public void openClientDetailsScreen(boolean editMode) {
        if (editMode) {
            openPlatformPage("/coach/client/edit");
        } else {
            start(screen("ClientDetailActivity"), null);
        }
    }

    /** The member menu of the client picked last. */
    public void openMemberActions() {
        start(screen("MemberActionActivity"), null);
    }

    /** The coach introduction pages, offered to a coach from the home screen. */
    public void openRegisterNewCoach() {
        start(screen("RegisterNewCoachActivity"), null);
    }

    public void openCoachFinder() {
        start(screen("NorleToActivity"), null);
    }

    public void openAddClientScreen() {
        openPlatformPage("/coach/client/add");
    }

    /** The add-client page filled in with a picked contact's name and e-mail (null ones left out). */
    public void openAddClientScreen(String name, String email) {
        Uri.Builder page = Uri.parse("/coach/client/add").buildUpon();
        if (name != null) {
            page.appendQueryParameter("name", name);
        }
        if (email != null) {
            page.appendQueryParameter("email", email);
        }
        openPlatformPage(page.build().toString());
    }

    /** The coach's membership screen (plan, client limit, upgrade). */
    public void openCoachMembership() {
        start(screen("CoachMembershipActivity"), null);
    }

    /** Coaching plans are bought on the platform; the app reads the plan the club's settings give. */
    public void openCoachMembershipUpgrade() {
        openPlatformPage("/coach/membership/upgrade");
    }

    /** The picked contact comes back to the activity under {@link #REQUEST_CONTACT_PICKER}. */
    public void openContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CONTACT_PICKER);
    }

    public void openSearch(boolean groups) {
        start(screen(groups ? "SearchGroupsActivity" : "SearchUsersActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * User search; forResult makes it a picker whose pick comes back to {@link #activity} under
     * {@link #REQUEST_SOCIAL_SEARCH}.
     */
    public void goToUserPicker(boolean forResult) {
        Intent intent = screen("SearchUsersActivity");
        intent.putExtra("extra_is_picker", forResult);
        startSearch(intent, forResult);
    }

    public void goToGroupPicker(boolean forResult, boolean onlyMemberGroups) {
        Intent intent = screen("SearchGroupsActivity");
        intent.putExtra("extra_is_picker", forResult);
        intent.putExtra("extra_only_member_groups", onlyMemberGroups);
        startSearch(intent, forResult);
    }

    private void startSearch(Intent intent, boolean forResult) {
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_SOCIAL_SEARCH);
        } else {
            start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
        }
    }

    public void goToUserProfile(int userId) {
        openProfile(userId);
    }

    public void openUserProfile(long userId) {
        openProfile(userId);
    }

    /** The user's profile screen. */
    public void openProfile(long userId) {
        Intent intent = screen("UserProfileActivity");
        intent.putExtra("extra_user_id", (int) userId);
        start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** Shows the full-size profile picture in the device's image viewer. */
    public void openProfileImage(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(imageUrl), "image/*");
        activity.startActivity(intent);
    }

    /** An update's detail with its comments; for a comment, with the cursor in the comment field. */
    public void openSocialDetail(StreamItem streamItem, boolean comment) {
        Intent intent = screen("SocialDetailActivity");
        intent.putExtra("extra_stream_item", streamItem);
        intent.putExtra("extra_comment", comment);
        activity.startActivityForResult(intent, REQUEST_SOCIAL_DETAIL);
    }

    /** Today's class schedule; a class booked there comes back under request 27 (the home screen opens the diary). */
    public void openSchedule() {
        activity.startActivityForResult(ScheduleActivity.Companion.createIntent(activity, null, Timestamp.today()), 27);
        activity.overridePendingTransition(ScreenTransition.PUSH_IN_FROM_RIGHT.getEnterAnim(), ScreenTransition.PUSH_IN_FROM_RIGHT.getExitAnim());
    }

    /** The heart-rate wearable's settings. */
    public void goToNeoHealthPulseSettings() {
        start(screen("NeoHealthPulseSettingsActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void goToGroup(int groupId) {
        Intent intent = screen("GroupDetailActivity");
        intent.putExtra("extra_group_id", groupId);
        start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void openGroupInfo(int groupId, String groupName) {
        openPlatformPage("/group/" + groupId + "/info");
    }

    /** Body metric of the given type: its tracker detail. */
    public void showSyveVioDetail(String type) {
        openMetricDetail(type);
    }

    public void openMetricDetail(String type) {
        Intent intent = screen("ProgressDetailActivity");
        intent.putExtra("extra_metric_type", type);
        start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void openProgressOverview() {
        start(screen("ProgressOverviewActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The connections overview: devices and fitness-data links. */
    public void openConnections() {
        start(screen("BrareDexActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void openHabitsOverview() {
        start(screen("HabitsOverviewActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The list of the stored workout plans. */
    public void openWorkoutOverview() {
        start(screen("WorkoutListActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The map of clubs, searching for every service at first. */
    public void openClubFinder() {
        Intent intent = screen("ClubFinderActivity");
        intent.putStringArrayListExtra("extra_services", new ArrayList<>());
        start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The member's check-in QR code. */
    public void openQrCodeGenerator() {
        start(screen("QrCodeGeneratorActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public void openSettings() {
        start(screen("SettingsActivity"), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** A club picked in the club finder: its detail screen. */
    public void navigate(Object clubDetailItem) {
        Intent intent = screen("ClubDetailActivity");
        if (clubDetailItem instanceof Serializable) {
            intent.putExtra("extra_club_detail_item", (Serializable) clubDetailItem);
        }
        start(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The diary on a day (today when null). */
    public void openDiaryDay(Timestamp day) {
        start(diary(day, false, null), null);
    }

    /**
     * Diary on a day after a flow changed it. The change itself is already stored; the day is that
     * of the change when given, else today.
     */
    public void goToDiary(boolean clearTop, Timestamp day, Serializable modifiedData) {
        start(diary(day, clearTop, modifiedData), null);
    }

    /** Opens the diary on a day; the origin (where it was opened from) changes nothing there. */
    public void openDiary(Timestamp day, Serializable source, Serializable modifiedData) {
        start(diary(day, false, modifiedData), null);
    }

    private Intent diary(Timestamp day, boolean clearTop, Serializable modifiedData) {
        return DiaryActivity.Companion.createIntent(activity, clearTop, day, (DiaryModifiedData) modifiedData);
    }

    /** Kotlin default-argument bridge: bit 4 of mask leaves modifiedData at its default (none). */
    public static void openDiary$default(Navigator navigator, Timestamp day, Serializable source,
            Serializable modifiedData, int mask) {
        if ((mask & 4) != 0) {
            modifiedData = null;
        }
        navigator.openDiary(day, source, modifiedData);
    }

    /** The user's workout plans, each removable. */
    public void openWorkoutHistory() {
        start(WorkoutHistoryActivity.createIntent(activity), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The code scanner; what it reads comes back to the home screen (request code 8). */
    public void openQrScanner() {
        activity.startActivityForResult(QrCaptureActivity.Companion.createIntent(activity, Timestamp.now()), 8);
    }

    /** A stored plan by its row id (as the code scanner hands it back): its detail screen. */
    public void openPlan(long planRowId) {
        start(WorkoutDetailActivity.createIntent(activity, planRowId), ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    private void startAsNewTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void openPlatformPage(String path) {
        Uri uri = Uri.parse(new PlatformUrl().getPrefix() + path);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
