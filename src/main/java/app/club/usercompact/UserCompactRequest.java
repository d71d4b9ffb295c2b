/*
 * Binds the shared response parser to UserCompactApiResponse and UserCompactJsonModel.
 */
package app.club.usercompact;

import velrato.android.common.structure.domain.api.usercompact.jsonmodel.UserCompactJsonModel;
import velrato.android.common.structure.domain.api.usercompact.response.UserCompactApiResponse;

import app.api.parser.ApiResponseParser;

public class UserCompactRequest extends ApiResponseParser<UserCompactApiResponse, UserCompactJsonModel> {
    /**
     * Generic type arguments are erased at runtime, so the response class is handed over as an
     * explicit token.
     */
    @Override
    public Class<UserCompactApiResponse> getApiResponseType() {
        return UserCompactApiResponse.class;
    }
}
