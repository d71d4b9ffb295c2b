package app.access;

import app.api.response.ApiResponse;

import rx.functions.Func1;

/**
 * Used where the response carries no user. The result holds only the raw response.
 */
final class EmptyAccessResponseMapper implements Func1<ApiResponse, AccessResponse> {
  @Override
  public final AccessResponse call(ApiResponse ignore) {
    return new AccessResponse(null, ignore, null);
  }
}
