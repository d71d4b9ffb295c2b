/*
 * Tells callers whether requests should act as another user, and which user id.
 */
package app.auth.api;

public interface ActAsUserProvider {

    boolean isActAsUserEnabled();

    long getUserId();
}
