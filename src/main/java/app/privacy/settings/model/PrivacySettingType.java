/*
 * Enumerates the privacy settings the screen offers, pairing each with a title string resource and
 * an explanation string resource. The presenter passes one of these to showOptionsDialog, which
 * uses its title resource as the heading of the value dialog.
 */
package app.privacy.settings.model;

import velrato.android.virtuagym.pro.exerk.R;

public enum PrivacySettingType {

    VISIBLE_NAME(R.string.visible_name, R.string.visible_name_explanation),
    FIT_PROFILE(R.string.fit_profile, R.string.fit_profile_explanation),
    PROFILE_POST_AND_FOLLOW(R.string.profile_post_and_follow, R.string.profile_post_and_follow_explanation),
    PROGRESS_PICTURES(R.string.progress_pictures, R.string.progress_pictures_explanation),
    NUTRITION_UPDATES_AWARDS(R.string.nutrition_updates_awards, R.string.nutrition_updates_awards_explanation),
    ACHIEVEMENTS_CHALLENGES(R.string.achievements_challenges, R.string.achievements_challenges_explanation),
    FOLLOWERS_AND_FOLLOWING(R.string.followers, R.string.followers_explanation),
    EXERCISES(R.string.activities, R.string.activities_explanation),
    LEADERBOARD(R.string.leaderboard, R.string.leaderboard_explanation);

    /**
     * Both resource ids are public fields and also have getters, so callers can use either.
     */
    public final int nameResId;
    public final int explanationResId;

    PrivacySettingType(int nameResId, int explanationResId) {
        this.nameResId = nameResId;
        this.explanationResId = explanationResId;
    }

    public final int getExplanationResId() {
        return explanationResId;
    }

    public final int getNameResId() {
        return nameResId;
    }
}
