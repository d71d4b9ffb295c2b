/*
 * Wraps a sign-up reply, successful or converted by OnErrorResponse, with no user and no
 * limited-device model.
 */
package app.access;

import app.api.response.ApiResponse;

import rx.functions.Func1;

final class EmptyAccessResponseMapper implements Func1<ApiResponse, DeviceSwapResponse> {
  @Override
  public final DeviceSwapResponse call(ApiResponse ignore) {
    return new DeviceSwapResponse(null, ignore, null);
  }
}
