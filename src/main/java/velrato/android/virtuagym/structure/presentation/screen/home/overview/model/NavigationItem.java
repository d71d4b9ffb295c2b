/*
 * Enumerates the sections of the home screen's navigation menu. Each section carries a title
 * string, a default icon, an alternative icon and the analytics screen it reports. HomePresenter
 * decides which sections appear and maps each one to a navigator call.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.model;

import app.analytics.AnalyticsScreen;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The sections the home screen's navigation FAB opens. The alternative icon style (club
 * setting) reuses the default art until outline icons exist.
 */
public enum NavigationItem {
    /**
     * Arguments in order: title, default icon, alternative icon, analytics screen. In every entry
     * the default and alternative icons are the same drawable.
     */
    DIARY(R.string.diary, R.drawable.ic_navigation_diary, R.drawable.ic_navigation_diary, AnalyticsScreen.DIARY_OVERVIEW),
    WORKOUTS(R.string.workouts, R.drawable.ic_navigation_workouts, R.drawable.ic_navigation_workouts, AnalyticsScreen.WORKOUT_OVERVIEW),
    CLUB_FINDER(R.string.clubinfo_finder, R.drawable.ic_navigation_club_finder, R.drawable.ic_navigation_club_finder, AnalyticsScreen.CLUB_FINDER),
    /**
     * Schedule, web schedule, QR scanner and progress all reuse the diary icon.
     */
    SCHEDULE(R.string.schedule, R.drawable.ic_navigation_diary, R.drawable.ic_navigation_diary, AnalyticsScreen.SCHEDULE_OVERVIEW),
    SCHEDULE_WEB(R.string.schedule_week, R.drawable.ic_navigation_diary, R.drawable.ic_navigation_diary, AnalyticsScreen.SCHEDULE_WEB),
    QR_SCANNER(R.string.scan_qr_code, R.drawable.ic_navigation_diary, R.drawable.ic_navigation_diary, AnalyticsScreen.QR_SCANNER),
    QR_CODE(R.string.qr_code_check_in, R.drawable.ic_navigation_qr_code, R.drawable.ic_navigation_qr_code, AnalyticsScreen.QR_GENERATOR),
    SETTINGS(R.string.club_action_settings, R.drawable.ic_navigation_settings, R.drawable.ic_navigation_settings, AnalyticsScreen.SETTINGS),
    PROGRESS(R.string.progress_tracking, R.drawable.ic_navigation_diary, R.drawable.ic_navigation_diary, AnalyticsScreen.PROGRESS_OVERVIEW),
    /**
     * Connections and coach finder reuse the club finder icon, and habits and coach reuse the
     * workouts icon.
     */
    CONNECTIONS(R.string.connections, R.drawable.ic_navigation_club_finder, R.drawable.ic_navigation_club_finder, AnalyticsScreen.CONNECTION_OVERVIEW),
    HABITS(R.string.habits, R.drawable.ic_navigation_workouts, R.drawable.ic_navigation_workouts, AnalyticsScreen.HABITS_OVERVIEW),
    /**
     * The coach entry reports the first step of the coach onboarding as its screen.
     */
    COACH(R.string.coach, R.drawable.ic_navigation_workouts, R.drawable.ic_navigation_workouts, AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_1),
    COACH_FINDER(R.string.coach_finder, R.drawable.ic_navigation_club_finder, R.drawable.ic_navigation_club_finder, AnalyticsScreen.COACH_OVERVIEW);

    /**
     * Android resource ids; they are compared and passed on, never resolved here.
     */
    public final int titleId;
    public final int iconId;
    public final int iconAlternativeId;
    public final AnalyticsScreen analyticsScreen;

    NavigationItem(int titleId, int iconId, int iconAlternativeId, AnalyticsScreen analyticsScreen) {
        this.titleId = titleId;
        this.iconId = iconId;
        this.iconAlternativeId = iconAlternativeId;
        this.analyticsScreen = analyticsScreen;
    }
}
