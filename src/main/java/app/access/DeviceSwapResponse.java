/*
 * Wraps the outcome of an access call: the user, the raw ApiResponse and an optional device-swap
 * result. It turns the response's status code and message into yes/no checks. Every getter and
 * check reads the wrapped ApiResponse, so it must not be null, except for getUser,
 * getDevicesToSwap and hasLimitedDeviceResolution.
 */
package app.access;

import androidx.annotation.Nullable;

import velrato.android.common.structure.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel;

import app.common.http.ApiErrorResponse;
import app.api.response.ApiResponse;
import user.model.UserModel;

public class DeviceSwapResponse {
    public final ApiResponse mApiResponse;
    public final LimitedDeviceResultJsonModel mDevicesToSwap;
    public final UserModel mUser;

    public DeviceSwapResponse(UserModel userModel, ApiResponse apiResponse, LimitedDeviceResultJsonModel limitedDeviceResultJsonModel) {
        this.mUser = userModel;
        this.mApiResponse = apiResponse;
        this.mDevicesToSwap = limitedDeviceResultJsonModel;
    }

    public LimitedDeviceResultJsonModel getDevicesToSwap() {
        return this.mDevicesToSwap;
    }

    public int getStatusCode() {
        return this.mApiResponse.getStatusCode();
    }

    public String getStatusMessage() {
        return this.mApiResponse.getStatusMessage();
    }

    @Nullable
    public UserModel getUser() {
        return this.mUser;
    }

    /**
     * True when the result offers at least one install to swap.
     */
    public boolean hasLimitedDeviceResolution() {
        LimitedDeviceResultJsonModel limitedDeviceResultJsonModel = this.mDevicesToSwap;
        // Returns false when the swap model or its result is null, or when the installs list is
        // empty. For example, two available installs give true.
        return (limitedDeviceResultJsonModel == null || limitedDeviceResultJsonModel.getResult() == null || this.mDevicesToSwap.getResult().getInstalls_available_for_swap().size() < 1) ? false : true;
    }

    public boolean hasTooManyFailedLoginAttempts() {
        return this.mApiResponse.statusCode == 450;
    }

    public boolean isEmailInUse() {
        ApiErrorResponse apiErrorResponse = this.mApiResponse;
        int statusCode = apiErrorResponse.statusCode;
        String message = apiErrorResponse.message;
        // Both conditions must hold: a 406 whose message lacks the text "already in use" returns
        // false. The message must be non-null, since contains is called on it.
        return statusCode == 406 && message.contains("already in use");
    }

    public boolean isSuccessful() {
        return this.mApiResponse.isSuccessful();
    }

    public boolean isUnauthorized() {
        return this.mApiResponse.statusCode == 401;
    }
}
