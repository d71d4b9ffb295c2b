/*
 * Returns a new ElraLorRequester whose three fields all start out null.
 */
package app.platform.common.core.domain.api.elralor.requester;

public final class ElraLorRequesterFactory {
    public static ElraLorRequester newInstance() {
        return new ElraLorRequester();
    }
}
