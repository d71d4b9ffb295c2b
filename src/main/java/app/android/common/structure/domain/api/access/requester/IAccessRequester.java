/*
 * Adds three account calls to UserApi, each of which returns its DeviceSwapResponse as a Single.
 */
package app.android.common.structure.domain.api.access.requester;

import app.access.DeviceSwapResponse;
import app.data.api.access.contract.UserApi;

import rx.Single;

/**
 * Login (user/current with the given credentials) and sign-up calls.
 */
public interface IAccessRequester extends UserApi {

    Single<DeviceSwapResponse> getUserCurrentWithBasicAuth(String email, String password, String deviceGuidToDeactivate);

    Single<DeviceSwapResponse> getUserCurrentWithFacebookAuth();

    /**
     * sendWelcomeEmail is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    Single<DeviceSwapResponse> putUserWithBasicAuth(String email, String password, Boolean sendWelcomeEmail);
}
