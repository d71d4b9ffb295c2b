/*
 * Sends the sign-in and sign-up calls of the access flow and turns each reply into a
 * DeviceSwapResponse. Sign-in builds an anonymous UserCurrentApiRequestGet with the chosen auth
 * type and hands it to requestAccess. requestAccess runs the request on apiClient, turns
 * ApiException failures back into an ApiResponse through OnErrorResponse, and lets
 * ConstructAuthenticationResponse read either a user or a limited-device body. Sign-up first
 * fetches a string with httpRequester, then passes it to PutUserAccessCall, which reads apiClient
 * and OnErrorResponse from this instance. All injected fields must be set, by injection or the
 * setters, before any request is made.
 */
package app.access;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel;

import app.data.common.AppPackage;
import app.android.common.structure.domain.url.PlatformUrl;
import app.android.common.structure.data.api.ApiClient;
import app.api.error.ApiException;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.api.response.ApiResponse;
import app.android.common.structure.data.auth.AuthType;
import app.api.base.HttpRequester;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.android.common.structure.data.result.EmptyResultMapper;
import app.android.common.structure.domain.api.access.requester.IAccessRequester;
import app.android.common.structure.domain.api.user.request.UserCurrentApiRequestGet;
import api.user.current.UserCurrentApiResponseParser;
import user.model.UserModelMapper;

import java.io.IOException;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;

/**
 * Performs sign-in and sign-up calls and wraps every outcome, success or HTTP error, in an
 * DeviceSwapResponse.
 */
public class AccessRequester extends ApiService implements IAccessRequester {

    /**
     * Used by requestAccess and also read directly as a field by PutUserAccessCall, not through
     * the getter.
     */
    @Inject public ApiClient apiClient;
    /**
     * Parses a successful sign-in body inside ConstructAuthenticationResponse; userMapper then
     * maps what it produces.
     */
    @Inject public UserCurrentApiResponseParser apiResponseParser;
    /**
     * Only used by putUserWithBasicAuth, to fetch the string that becomes the sign-up IP address.
     */
    @Inject public HttpRequester httpRequester;
    @Inject public UserModelMapper userMapper;
    /**
     * Passed to the constructor of every UserCurrentApiRequestGet built here.
     */
    @Inject public AppPackage appPackage;

    public final ApiClient getApiClient() {
        return apiClient;
    }

    public final UserCurrentApiResponseParser getApiResponseParser() {
        return apiResponseParser;
    }

    public final AppPackage getAppPackage() {
        return appPackage;
    }

    public final HttpRequester getHttpRequester() {
        return httpRequester;
    }

    /**
     * The three arguments are captured by the anonymous request and read through its overridden
     * getters only when the request is executed.
     */
    @Override
    public Single<DeviceSwapResponse> getUserCurrentWithBasicAuth(String email, String password,
                                                              String deviceGuidToDeactivate) {
        return requestAccess(new UserCurrentApiRequestGet(appPackage) {
            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public String getPassword() {
                return password;
            }

            @Override
            public AuthType getAuthType() {
                return AuthType.AUTH_TYPE_BASIC_AUTH;
            }

            @Override
            public String getDeactivateInstallGuid() {
                return deviceGuidToDeactivate;
            }
        });
    }

    /**
     * Only the auth type is overridden, so email, password and the install GUID to deactivate come
     * from UserCurrentApiRequestGet's own defaults.
     */
    @Override
    public Single<DeviceSwapResponse> getUserCurrentWithFacebookAuth() {
        return requestAccess(new UserCurrentApiRequestGet(appPackage) {
            @Override
            public AuthType getAuthType() {
                return AuthType.AUTH_TYPE_FACEBOOK;
            }
        });
    }

    public final UserModelMapper getUserMapper() {
        return userMapper;
    }

    @Override
    public Single<DeviceSwapResponse> putUserWithBasicAuth(final String email, final String password,
                                                       final Boolean sendWelcomeEmail) {

        // Sign-up is a two-step chain: this GET must succeed first, and its body string becomes
        // the IP address in the SignUpBody. A failure of this GET is not caught here, so it
        // reaches the subscriber as an error.
        return httpRequester.get(PlatformUrl.hostOr("http://api.ipify.org"))
                .flatMap(new PutUserAccessCall(this, email, password, sendWelcomeEmail));
    }

    /**
     * Shared by both sign-in methods. onErrorReturn has to come before flatMap, or error bodies
     * would never reach ConstructAuthenticationResponse. A throwable that is not an ApiException
     * is rethrown by OnErrorResponse and still ends the Single with an error.
     */
    public final Single<DeviceSwapResponse> requestAccess(UserCurrentApiRequestGet request) {
        // HTTP errors are turned into responses, so that a custom error body (such as the limited device result)
        // can still be read by ConstructAuthenticationResponse.

        return apiClient.executeAsync(request)
                .onErrorReturn(new OnErrorResponse())
                .flatMap(new ConstructAuthenticationResponse());
    }

    public final void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public final void setApiResponseParser(UserCurrentApiResponseParser apiResponseParser) {
        this.apiResponseParser = apiResponseParser;
    }

    public final void setAppPackage(AppPackage appPackage) {
        this.appPackage = appPackage;
    }

    public final void setHttpRequester(HttpRequester httpRequester) {
        this.httpRequester = httpRequester;
    }

    public final void setUserMapper(UserModelMapper userMapper) {
        this.userMapper = userMapper;
    }

    /**
     * Turns a response into an DeviceSwapResponse. The user is set only on success, and the
     * limited-device result is set only on failure.
     */
    public final class ConstructAuthenticationResponse implements Func1<ApiResponse, Single<DeviceSwapResponse>> {
        /**
         * On success the body is parsed by apiResponseParser and passed through ModelListMapper
         * and EmptyResultMapper until UserResponseAdapter receives a UserModel. That model is then
         * paired with the original response.
         */
        @Override
        public Single<DeviceSwapResponse> call(ApiResponse apiResponse) {

            if (apiResponse.isSuccessful()) {
                return Single.just(apiResponse)
                        .map(new ApiResponseMapper(apiResponseParser))
                        .map(new ModelListMapper(userMapper))
                        .map(new EmptyResultMapper())
                        .map(new UserResponseAdapter(apiResponse));

            } else {
                // Attempt to read the custom error response from the API
                try {
                    // If the error body does not parse as the limited-device JSON, the catch below
                    // runs. The response is still returned with its status, only without a model.
                    LimitedDeviceResultJsonModel model = LoganSquare.parse(apiResponse.body, LimitedDeviceResultJsonModel.class);
                    return Single.just(new DeviceSwapResponse(null, apiResponse, model));

                } catch (IOException e) {
                    // Return a response without custom fields
                    return Single.just(new DeviceSwapResponse(null, apiResponse, null));
                }
            }
        }
    }

    /**
     * Turns an ApiException into an ApiResponse built from the exception's HTTP response, so
     * callers get a failed response instead of an error. Any other throwable is rethrown through
     * Exceptions.propagate.
     */
    public final class OnErrorResponse implements Func1<Throwable, ApiResponse> {
        @Override
        public ApiResponse call(Throwable error) {
            if (!(error instanceof ApiException)) throw rx.exceptions.Exceptions.propagate(error);
            ApiException httpError = (ApiException) error;
            httpError.getErrorMessage(); // takes the server's message from the error body
            return new ApiResponse(httpError.response);
        }
    }
}
