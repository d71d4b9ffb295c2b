package app.android.common.structure.domain.api.access.requester;

import app.access.DeviceSwapResponse;

import rx.Single;

/**
 * Login (user/current with the given credentials) and sign-up calls.
 */
public interface IAccessRequester {

    Single<DeviceSwapResponse> getUserCurrentWithBasicAuth(String email, String password, String deviceGuidToDeactivate);

    Single<DeviceSwapResponse> getUserCurrentWithFacebookAuth();

    Single<DeviceSwapResponse> putUserWithBasicAuth(String email, String password, Boolean sendWelcomeEmail);
}
