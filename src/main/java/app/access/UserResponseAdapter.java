package app.access;

import app.api.response.ApiResponse;
import user.model.UserModel;

import rx.functions.Func1;

/**
 * Pairs the parsed user with the original response so callers can still see the status.
 */
final class UserResponseAdapter implements Func1<UserModel, AccessResponse> {
  UserResponseAdapter(ApiResponse apiResponse) {
    this.apiResponse = apiResponse;
  }

  @Override
  public AccessResponse call(
      UserModel user) {
    // The limited-device result is always null on this success path.
    return new AccessResponse(user, apiResponse, null);
  }

  private final ApiResponse apiResponse;
}
