/*
 * Binds the shared ApiResponseParser base to the user profile response class and its JSON model.
 * Profile replies are decoded by the base using this type.
 */
package app.user.profile;

import velrato.android.common.structure.domain.api.userprofile.jsonmodel.UserProfileJsonModel;
import velrato.android.common.structure.domain.api.userprofile.response.UserProfileApiResponse;

import app.api.parser.ApiResponseParser;

public class UserProfileApiResponseParser extends ApiResponseParser<UserProfileApiResponse, UserProfileJsonModel> {

    @Override
    public Class<UserProfileApiResponse> getApiResponseType() {
        return UserProfileApiResponse.class;
    }

}
