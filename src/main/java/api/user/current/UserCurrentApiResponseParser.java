package api.user.current;

import velrato.android.common.structure.data.request.ApiRequest;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;
import velrato.android.common.structure.domain.api.user.response.UserCurrentApiResponse;

/**
 * Pairs UserCurrentApiResponse with UserJsonModel entries; getApiResponseType returns the class to
 * produce.
 */
public class UserCurrentApiResponseParser extends ApiRequest<UserCurrentApiResponse, UserJsonModel> {
    @Override
    public Class<UserCurrentApiResponse> getApiResponseType() {
        return UserCurrentApiResponse.class;
    }
}
