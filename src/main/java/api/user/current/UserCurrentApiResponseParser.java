/*
 * Parses current-user responses: getApiResponseType hands the ApiResponseParser base the
 * UserCurrentApiResponse class, with UserJsonModel as the model type.
 */
package api.user.current;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;
import velrato.android.common.structure.domain.api.user.response.UserCurrentApiResponse;

public class UserCurrentApiResponseParser extends ApiResponseParser<UserCurrentApiResponse, UserJsonModel> {
    @Override
    public Class<UserCurrentApiResponse> getApiResponseType() {
        return UserCurrentApiResponse.class;
    }
}
