/*
 * Second step of sign-up: takes the string fetched by AccessRequester, builds the sign-up body and
 * a basic-auth CreateUserRequest, runs it on the requester's apiClient and turns the reply into a
 * DeviceSwapResponse.
 */
package app.access;

import app.user.body.SignUpBody;
import app.user.request.CreateUserRequest;

import rx.Single;
import rx.functions.Func1;

final class PutUserAccessCall implements Func1<String, Single<DeviceSwapResponse>> {
    PutUserAccessCall(AccessRequester accessRequester,
      final String email, final String password,
      final Boolean sendWelcomeEmail) {
    this.accessRequester = accessRequester;
    this.email = email;
    this.password = password;
    this.sendWelcomeEmail = sendWelcomeEmail;
  }

  @Override
  public Single<DeviceSwapResponse> call(String ipAddress) {
    SignUpBody requestBody = new SignUpBody(email, password, ipAddress);
    CreateUserRequest putUserRequest = new BasicAuthRequest(PutUserAccessCall.this, requestBody,
        requestBody, sendWelcomeEmail);
    // ApiException failures become plain responses through the requester's OnErrorResponse, so an
    // HTTP rejection yields a DeviceSwapResponse rather than an error. No user is parsed on either
    // path.
    Single<DeviceSwapResponse> putUserAccessEvent = accessRequester.apiClient
        .executeAsync(putUserRequest)
        .onErrorReturn(accessRequester.new OnErrorResponse())
        .map(new EmptyAccessResponseMapper());
    return putUserAccessEvent;
  }

  public final String password;
  public final Boolean sendWelcomeEmail;
  public final String email;
  public final AccessRequester accessRequester;
}
