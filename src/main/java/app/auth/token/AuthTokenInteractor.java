package app.auth.token;

/**
 * Where the services API tokens are kept.
 */
public interface AuthTokenInteractor {
    void saveAccessToken(String newAccessToken);
    void saveRefreshToken(String newRefreshToken);
    String getAccessToken();
    String getRefreshToken();
}
