/*
 * Turns a list of compact user JSON records into UserCompactModel objects, one per record and in
 * the same order, by copying the user id, display name, avatar and online flag field by field.
 */
package user.compact;

import app.data.common.JsonStringListConverter;

import velrato.android.common.structure.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import java.util.ArrayList;
import java.util.List;

public class UserCompactMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<UserCompactJsonModel, UserCompactModel> {
    @Override
    public List<UserCompactModel> mapJsonList(List<UserCompactJsonModel> userCompactJsonModels) {
        List<UserCompactModel> models = new ArrayList<>();

        // A null input list throws a NullPointerException here, and an empty list yields an empty
        // result.
        for (UserCompactJsonModel jsonModel : userCompactJsonModels) {
            models.add(new UserCompactModel(
                jsonModel.user_id,
                jsonModel.user_displayname,
                jsonModel.user_avatar,
                jsonModel.is_online
            ));
        }
        return models;
    }
}
