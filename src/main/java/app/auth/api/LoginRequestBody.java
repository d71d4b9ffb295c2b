/*
 * Holds the email and password sent to log in, both as given and unchecked.
 */
package app.auth.api;

/**
 * Body of auth/login.
 */
public final class LoginRequestBody {
    public final String email;
    public final String password;

    public LoginRequestBody(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
