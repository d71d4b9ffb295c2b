/*
 * Holds the public collaborators for account calls: two ApiClient fields, apiClient and
 * mApiClient, along with a user response parser, a user mapper, the app package and an HTTP
 * requester.
 */
package app.fit.common.structure.domain.api.account;

import app.android.common.structure.data.api.ApiClient;
import app.api.base.HttpRequester;
import app.data.common.AppPackage;
import app.fit.common.structure.domain.api.user.parser.UserApiResponseParser;
import app.fit.common.structure.domain.model.user.UserMapper;

public class AccountRequester {
    public ApiClient apiClient;
    public UserApiResponseParser apiResponseParser;
    public AppPackage appPackage;
    public HttpRequester httpRequester;
    public ApiClient mApiClient;
    public UserMapper userMapper;
}
