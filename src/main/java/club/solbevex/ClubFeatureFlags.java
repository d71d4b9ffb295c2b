/*
 * Answers whether app features are switched on, reading values stored in AppGlobals.AppPrefs under
 * feature.* and primary_club.* keys and a stored set of club feature names. When a key is absent,
 * the fallback is either a fixed value or a boolean resource read through context by
 * isFeatureEnabledByResourceId. Several checks let coaches through unconditionally and apply the
 * stored switch only to other users. userDetails and context must be assigned before the methods
 * that use them, or those methods throw UninitializedPropertyAccessException.
 */
package club.solbevex;

import app.di.module.ContextModule;
import android.content.Context;
import android.text.TextUtils;

import app.android.common.App;
import app.android.core.AppGlobals;
import app.club.features.ClubFeatureType;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.pro.exerk.R;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ClubFeatureFlags {
    public ContextModule contextModule;

    /**
     * Must be set before any coach- or client-dependent check, since those checks throw when it is
     * null.
     */
    public UserDetails userDetails;
    /**
     * Source of the resource defaults; needed whenever a resource default is evaluated.
     */
    public Context context;

    public final boolean isQuestionnairesEnabled() {
        // Off unless a stored value turns it on; no resource default is consulted.
        return AppGlobals.AppPrefs.getBoolean("feature.enable_questionnaires", false);
    }

    public final boolean isAnyPlanEnabled() {
        // Short-circuits: the first enabled kind returns true without asking the others, so a
        // coach gets true from isClubPlansEnabled alone.
        return isClubPlansEnabled() || isPlatformPlansEnabled() || isPlanCreationEnabled();
    }

    public final boolean isChallengesEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            // Coaches always get true. For anyone else the stored switch decides, falling back to
            // the resource default; for example, a client with no stored value and a resource
            // default of false gets false. The default is computed only for non-coaches, so
            // context must be set for them even when a value is stored.
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_challenges", isFeatureEnabledByResourceId(R.bool.feature_enable_challenges_default))) {
                enabled = false;
            }
            return enabled;
        }
        // Reached only when userDetails was never set; the throw null after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isClubPlansEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            // Same rule as challenges: coaches bypass the check, and others follow the club plans
            // switch or its resource default.
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_club_plans", isFeatureEnabledByResourceId(R.bool.feature_enable_club_plans_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isCustomGoalsEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_custom_goals", false);
    }

    public final boolean isHabitsEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            // Unlike the coach-bypass checks, the stored switch applies to everyone, and only its
            // default depends on the user. Clients default to false without the resource being
            // read, and all others default to the resource value. A stored true turns habits on
            // even for a client.
            boolean enabledByDefault = !userDetails.isClient() && isFeatureEnabledByResourceId(R.bool.feature_enable_habits_default);
            if (!AppGlobals.AppPrefs.getBoolean("feature.enable_habits", enabledByDefault)) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isPlatformPlansEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_platform_plans", isFeatureEnabledByResourceId(R.bool.feature_enable_platform_plans_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isQrCodesEnabled() {
        // The resource default is evaluated on every call, as in isScheduleEnabled and
        // isClubPickerEnabled, so context must be set even when a stored value exists.
        return AppGlobals.AppPrefs.getBoolean("feature.enable_qrcodes", isFeatureEnabledByResourceId(R.bool.feature_enable_qrcodes_default));
    }

    public final boolean isCreditsViewableByClients() {
        return AppGlobals.AppPrefs.getBoolean("feature.clients_can_view_credits", false);
    }

    public final String getCoachAppMembershipTier() {
        App prefs = AppGlobals.AppPrefs;
        String simpleName = CoachMembership.MembershipType.FREE.getSimpleName();
        // Read directly from the shared preferences; when the key is absent, the simple name of
        // the FREE membership type is returned.
        String string = prefs.sharedPreferences.getString("primary_club.zalnenex_app_membership_tier", simpleName);
        Intrinsics.checkExpressionValueIsNotNull(string, "prefs.getString(PREFS_PR\u2026IP_TIER, FREE.simpleName)");
        return string;
    }

    public final boolean hasFitnessClubsFeature() {
        App prefs = AppGlobals.AppPrefs;
        Set emptySet = EmptySet.INSTANCE;
        // True only when the stored set of enabled club feature names holds
        // amount_of_fitness_clubs; an absent set counts as empty.
        return prefs.sharedPreferences.getStringSet("club_features_enabled_by_any_club", emptySet).contains("amount_of_fitness_clubs");
    }

    public final boolean isCustomHomescreenEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_custom_homescreen", false);
    }

    /** Whether the onboarding pages follow the first login; off unless the club turns it on. */
    public final boolean isOnboardingEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_onboarding", false);
    }

    public final boolean isScheduleEnabled() {
        // Applies to all users alike, with no coach bypass.
        return AppGlobals.AppPrefs.getBoolean("feature.enable_schedule", isFeatureEnabledByResourceId(R.bool.feature_enable_schedule_default));
    }

    public final boolean isClubAccountInfoEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_club_account_info", false);
    }

    public final boolean isActivityCalendarEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_activity_calendar", isFeatureEnabledByResourceId(R.bool.feature_enable_activity_calendar_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isClubPickerEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_club_picker", isFeatureEnabledByResourceId(R.bool.feature_enable_club_finder_default));
    }

    public final boolean isCoachFinderEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_coach_finder", false);
    }

    public final boolean isCommunityEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_community", isFeatureEnabledByResourceId(R.bool.feature_enable_community_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isFreemiumCoaching() {
        App prefs = AppGlobals.AppPrefs;
        Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
        // Read straight from sharedPreferences, and false when absent.
        return prefs.sharedPreferences.getBoolean("primary_club.is_freemium_coaching", false);
    }

    public final boolean isNeoHealthGoEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_neo_health_go", false);
    }

    public final boolean isNeoHealthOneEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_neo_health_one", false);
    }

    public final boolean isNeoHealthOnyxEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_neo_health_onyx", false);
    }

    public final boolean isNeoHealthPulseEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_neo_health_pulse", false);
    }

    /** Workouts (training) are on unless the club switched them off. */
    public final boolean isWorkoutsEnabled() {
        return AppGlobals.AppPrefs.getBoolean("feature.enable_training", true);
    }

    public final boolean isNonFitness() {
        return AppGlobals.AppPrefs.getBoolean("primary_club.is_nonfitness", false);
    }

    public final boolean isNutritionEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_nutrition", isFeatureEnabledByResourceId(R.bool.feature_enable_nutrition_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean hasNeoHealthAffiliateShopLink() {
        // True only for a stored link that is neither absent nor empty.
        return !TextUtils.isEmpty(AppGlobals.AppPrefs.sharedPreferences.getString("primary_club.neo_health_affiliate_club_shop_link", null));
    }

    public final boolean isPlanCreationEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_plan_creation", isFeatureEnabledByResourceId(R.bool.feature_enable_plan_creation_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isProgressTrackerEnabled() {
        boolean enabled = true;
        if (userDetails != null) {
            // Same coach bypass: a coach with feature.enable_progress_tracker stored as false
            // still gets true.
            if (!userDetails.isCoach() && !AppGlobals.AppPrefs.getBoolean("feature.enable_progress_tracker", isFeatureEnabledByResourceId(R.bool.feature_enable_progress_tracker_default))) {
                enabled = false;
            }
            return enabled;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public final boolean isFeatureEnabledByResourceId(int resourceId) {
        // Every resource-defaulted check goes through here, so an unset context makes each of them
        // throw UninitializedPropertyAccessException.
        if (context != null) {
            return context.getResources().getBoolean(resourceId);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final boolean isFeatureOptionEnabled(ClubFeatureType clubFeatureType) {
        // A null feature type throws, reported under the name featureOption.
        if (clubFeatureType == null) {
            Intrinsics.checkNotNullParameter(clubFeatureType, "featureOption");
            throw null;
        }
        App prefs = AppGlobals.AppPrefs;
        Set emptySet = EmptySet.INSTANCE;
        // Matches the type's name against the same stored set that hasFitnessClubsFeature uses; an
        // absent set gives false.
        return prefs.sharedPreferences.getStringSet("club_features_enabled_by_any_club", emptySet).contains(clubFeatureType.getName());
    }
}
