/*
 * Converts a list of user profile JSON records into UserProfileModel objects, one per record and
 * in order. The integer pro flag counts as true only when it equals 1, and the four totals are
 * boxed into Long values.
 */
package user.profile;

import app.data.common.JsonStringListConverter;

import velrato.android.common.structure.domain.api.userprofile.jsonmodel.UserProfileJsonModel;

import java.util.ArrayList;
import java.util.List;

public class UserProfileMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<UserProfileJsonModel, UserProfileModel> {
    @Override
    public List<UserProfileModel> mapJsonList(List<UserProfileJsonModel> userProfileJsonModels) {
        List<UserProfileModel> models = new ArrayList<>();
        for (UserProfileJsonModel jsonModel : userProfileJsonModels) {
            // A null display name, avatar, cover photo, gender, country or city in any record
            // makes the model constructor throw, which aborts mapping of the whole list.
            UserProfileModel model = new UserProfileModel(
            jsonModel.user_id,
            jsonModel.is_online,
            jsonModel.user_displayname,
            jsonModel.user_avatar,
            jsonModel.cover_photo,
            jsonModel.pro == 1,
            jsonModel.gender,
            jsonModel.nr_likes,
            jsonModel.privacy_contact,
            jsonModel.country,
            jsonModel.city,
            Long.valueOf(jsonModel.total_kcal),
            Long.valueOf(jsonModel.total_min),
            Long.valueOf(jsonModel.total_km),
            Long.valueOf(jsonModel.fitness_points),
            jsonModel.user_liked,
            jsonModel.user_following
        );
        models.add(model);
        }
        return models;
    }
}
