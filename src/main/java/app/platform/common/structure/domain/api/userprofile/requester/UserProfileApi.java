/*
 * Holds a client, a profile parser and mapper, and a compact-user parser and mapper in five public
 * fields. The members injector shown sets four of them; mApiClient is not among those four.
 */
package app.platform.common.structure.domain.api.userprofile.requester;

import app.android.common.structure.data.api.ApiClient;
import app.platform.common.structure.domain.api.user.parser.UserCompactApiResponseParser;
import app.user.profile.UserProfileApiResponseParser;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;

public class UserProfileApi {
    public ApiClient mApiClient;
    public UserProfileApiResponseParser mApiResponseParser;
    public UserProfileMapper mMapper;
    public UserCompactApiResponseParser mUserCompactApiResponseParser;
    public UserCompactMapper mUserCompactMapper;
}
