package userprofile.stats;

import user.profile.UserProfileModel;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The stats row of an account profile: active and logged-in users against their maximum.
 */
public class UserProfileStatsItem implements ListItem {

    public static final int VIEW_TYPE = 1;

    public final UserProfileModel presentationModel;

    public UserProfileStatsItem(UserProfileModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public long getId() {
        return presentationModel.userId;
    }
}
