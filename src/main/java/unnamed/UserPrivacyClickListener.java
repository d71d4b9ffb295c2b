/*
 * Opens the options dialog for one of nine privacy settings, chosen by the action id. Each case
 * reads its setting's current value as a string from the presenter's userPrivacy. It pairs that
 * value with a PrivacySettingType, an option list from the presenter's model, and an update
 * callback built around the presenter, then hands all four to showOptionsDialog. The presenter
 * comes from the host activity on every click. userPrivacy and model must both be set before any
 * tap, or the read throws.
 */
package unnamed;

import android.view.View;

import app.privacy.settings.model.PrivacySettingType;
import app.privacy.settings.model.PrivacySettingsOptions;
import app.privacy.settings.presenter.ExercisesUpdate;
import app.privacy.settings.presenter.FollowersUpdate;
import app.privacy.settings.presenter.LeaderboardVisibilityUpdate;
import app.privacy.settings.presenter.MessagingPermissionUpdate;
import app.privacy.settings.presenter.NameVisibilityUpdate;
import app.privacy.settings.presenter.NutritionUpdate;
import app.privacy.settings.presenter.PicturesUpdate;
import app.privacy.settings.presenter.ProfileUpdate;
import app.privacy.settings.presenter.ProgressChallengesUpdate;
import app.privacy.settings.presenter.UserPrivacySettingsPresenter;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.virtuagym.structure.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the option dialog for the privacy setting that matches the action id.
 */
public final class UserPrivacyClickListener implements View.OnClickListener {
    /**
     * 0 visible name, 1 profile, 2 messages and buddy invites, 3 progress pictures, 4 nutrition, 5
     * progress and challenges, 6 followers and following, 7 exercises, 8 leaderboard. Other ids
     * raise a NullPointerException at throw null.
     */
    public final int actionId;
    /**
     * Cast to UserPrivacySettingsActivity in every case; another type fails with
     * ClassCastException only when clicked.
     */
    public final Object host;

    public UserPrivacyClickListener(int actionId, Object host) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Option lists: the name uses nameOptions, messaging uses allowedOptions, the leaderboard
        // uses extraOptions, and the other six settings share selectedOptions.
        switch(this.actionId) {
            case  0: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                // userPrivacy is checked before model in each case, so when both are unset the
                // error names userPrivacy.
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                // Only the containers userPrivacy and model are guarded; the setting string itself
                // goes to the dialog without a null check.
                String visibleName = privacy.getVisible_name();
                PrivacySettingType settingType = PrivacySettingType.VISIBLE_NAME;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // A fresh NameVisibilityUpdate is built on every tap, each around the same
                // presenter that opens the dialog.
                presenter.showOptionsDialog(visibleName, settingType, options.nameOptions, new NameVisibilityUpdate(presenter));
            }
            break;
            case  1: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewProfile = privacy.getView_profile();
                // The profile setting is typed FIT_PROFILE even though it reads the view_profile
                // field, so the type name and the field name differ.
                PrivacySettingType settingType = PrivacySettingType.FIT_PROFILE;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewProfile, settingType, options.selectedOptions, new ProfileUpdate(presenter));
            }
            break;
            case  2: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String canSendMessagesAndBuddyInvites = privacy.getCan_send_messages_and_buddy_invites();
                // Messaging permission maps to PROFILE_POST_AND_FOLLOW and is the only setting
                // offered allowedOptions.
                PrivacySettingType settingType = PrivacySettingType.PROFILE_POST_AND_FOLLOW;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // The callback is MessagingPermissionUpdate, so a choice here is routed separately
                // from the profile and picture settings that share selectedOptions.
                presenter.showOptionsDialog(canSendMessagesAndBuddyInvites, settingType, options.allowedOptions, new MessagingPermissionUpdate(presenter));
            }
            break;
            case  3: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewProgressPictures = privacy.getView_progress_pictures();
                // Progress pictures map to PROGRESS_PICTURES and draw on the shared
                // selectedOptions list.
                PrivacySettingType settingType = PrivacySettingType.PROGRESS_PICTURES;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewProgressPictures, settingType, options.selectedOptions, new PicturesUpdate(presenter));
            }
            break;
            case  4: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewNutrition = privacy.getView_nutrition();
                // Nutrition reads view_nutrition but is typed NUTRITION_UPDATES_AWARDS.
                PrivacySettingType settingType = PrivacySettingType.NUTRITION_UPDATES_AWARDS;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewNutrition, settingType, options.selectedOptions, new NutritionUpdate(presenter));
            }
            break;
            case  5: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewProgressAndChallenges = privacy.getView_progress_and_challenges();
                // view_progress_and_challenges maps to ACHIEVEMENTS_CHALLENGES, another case where
                // the type and field names differ.
                PrivacySettingType settingType = PrivacySettingType.ACHIEVEMENTS_CHALLENGES;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewProgressAndChallenges, settingType, options.selectedOptions, new ProgressChallengesUpdate(presenter));
            }
            break;
            case  6: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewFollowersAndFollowing = privacy.getView_followers_and_following();
                // Followers and following keep matching names in field and type, and use
                // selectedOptions with FollowersUpdate.
                PrivacySettingType settingType = PrivacySettingType.FOLLOWERS_AND_FOLLOWING;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewFollowersAndFollowing, settingType, options.selectedOptions, new FollowersUpdate(presenter));
            }
            break;
            case  7: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String viewExercises = privacy.getView_exercises();
                // Exercises read view_exercises, are typed EXERCISES and use selectedOptions with
                // ExercisesUpdate.
                PrivacySettingType settingType = PrivacySettingType.EXERCISES;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(viewExercises, settingType, options.selectedOptions, new ExercisesUpdate(presenter));
            }
            break;
            case  8: {
                UserPrivacySettingsPresenter presenter = ((UserPrivacySettingsActivity) host).getPresenter();
                UserPrivacyJsonModel privacy = presenter.userPrivacy;
                if (privacy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
                    throw null;
                }
                String visibleOnLeaderboard = privacy.getVisible_on_leaderboard();
                // The leaderboard is the only setting offered extraOptions, with
                // LeaderboardVisibilityUpdate as its callback.
                PrivacySettingType settingType = PrivacySettingType.LEADERBOARD;
                PrivacySettingsOptions options = presenter.model;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                presenter.showOptionsDialog(visibleOnLeaderboard, settingType, options.extraOptions, new LeaderboardVisibilityUpdate(presenter));
            }
            break;
            default:
                // Reached for any id above 8 or below 0, raising a NullPointerException before any
                // dialog opens.
                throw null;
        }
    }
}
