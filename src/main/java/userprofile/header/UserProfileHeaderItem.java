package userprofile.header;

import user.profile.UserProfileModel;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The header row of a user profile: picture, name, place, likes and follow state.
 */
public class UserProfileHeaderItem implements ListItem {

    public static final int VIEW_TYPE = 0;

    public final UserProfileModel presentationModel;

    public UserProfileHeaderItem(UserProfileModel presentationModel) {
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
