/*
 * Last step of a successful sign-in: pairs the parsed UserModel with the ApiResponse it came from,
 * and the limited-device model is always null here.
 */
package app.access;

import app.api.response.ApiResponse;
import user.model.UserModel;

import rx.functions.Func1;

final class UserResponseAdapter implements Func1<UserModel, DeviceSwapResponse> {
  UserResponseAdapter(ApiResponse apiResponse) {
    this.apiResponse = apiResponse;
  }

  @Override
  public DeviceSwapResponse call(
      UserModel user) {
    return new DeviceSwapResponse(user, apiResponse, null);
  }

  private final ApiResponse apiResponse;
}
