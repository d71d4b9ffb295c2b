/*
 * Makes the sign-up call a CreateUserRequest that uses basic auth, with the email and password
 * taken from the PutUserAccessCall that created it.
 */
package app.access;

import app.android.common.structure.data.auth.AuthType;
import app.user.body.SignUpBody;
import app.user.request.CreateUserRequest;

final class BasicAuthRequest extends CreateUserRequest {
  /**
   * Only body goes to the superclass; the one caller passes the same SignUpBody as both
   * requestBody and body.
   */
  BasicAuthRequest(PutUserAccessCall putUserAccessCall, SignUpBody requestBody,
      SignUpBody body, boolean sendWelcomeEmail) {
    super(body, sendWelcomeEmail);
    this.putUserAccessCall = putUserAccessCall;
    this.requestBody = requestBody;
  }

  @Override
  public AuthType getAuthType() {
    return AuthType.AUTH_TYPE_BASIC_AUTH;
  }

  /**
   * Read from the owning call when asked, so they match the SignUpBody built from the same fields.
   */
  @Override
  public String getEmail() {
    return putUserAccessCall.email;
  }

  @Override
  public String getPassword() {
    return putUserAccessCall.password;
  }

  private final SignUpBody requestBody;
  private final PutUserAccessCall putUserAccessCall;
}
