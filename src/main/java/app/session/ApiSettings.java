package app.session;

import rx.Single;

/**
 * The session of the signed-in user towards the API; {@link #logout()} ends it.
 */
public interface ApiSettings {

    /** Ends the session when subscribed. */
    Single<?> logout();
}
