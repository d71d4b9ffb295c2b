package velrato.android.virtuagym.structure.presentation.screen.coach.membership.model;

import club.solbevex.ClubFeatureFlags;
import club.solbevex.CoachMembership;

import app.android.common.App;

/**
 * The coach-app membership of the club's owner, as the club's settings stored it: its tier and how
 * many clients it allows (no limit when none is stored).
 */
public class CoachMembershipInteractor {

    public static final String PREF_MAX_CLIENTS = "primary_club.zalnenex_app_max_clients";

    public ClubFeatureFlags clubFeatures;

    public CoachMembership getCoachMembership() {
        CoachMembership.MembershipType type = CoachMembership.MembershipType.FREE;
        for (CoachMembership.MembershipType candidate : CoachMembership.MembershipType.values()) {
            if (candidate.getSimpleName().equals(clubFeatures.getCoachAppMembershipTier())) {
                type = candidate;
            }
        }
        return new CoachMembership(type, App.prefs.preferences.getInt(PREF_MAX_CLIENTS, Integer.MAX_VALUE));
    }
}
