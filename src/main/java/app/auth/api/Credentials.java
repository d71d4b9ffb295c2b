package app.auth.api;

/**
 * What the services API login takes: email and password, or a Facebook token with its expiry
 * (epoch millis). Each set bit of mask leaves the matching argument null (1 email, 2 password,
 * 4 token, 8 expiry).
 */
public final class Credentials {
    public final String email;
    public final String password;
    public final String facebookToken;
    public final String facebookTokenExpiry;

    public Credentials(String email, String password, String facebookToken, String facebookTokenExpiry, int mask, Object marker) {
        this.email = (mask & 1) != 0 ? null : email;
        this.password = (mask & 2) != 0 ? null : password;
        this.facebookToken = (mask & 4) != 0 ? null : facebookToken;
        this.facebookTokenExpiry = (mask & 8) != 0 ? null : facebookTokenExpiry;
    }

    /** The login name, which is the email. */
    public String getUsername() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public boolean isFacebook() {
        return facebookToken != null;
    }
}
