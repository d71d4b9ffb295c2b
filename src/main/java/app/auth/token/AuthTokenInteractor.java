package app.auth.token;

/**
 * Declares nothing, yet both interceptors cast it to TokenStore, so every implementation must be
 * one.
 */
public interface AuthTokenInteractor {

}
