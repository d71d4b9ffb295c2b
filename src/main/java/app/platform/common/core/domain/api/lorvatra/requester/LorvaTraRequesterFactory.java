/*
 * Creates a LorvaTraRequester with all its fields still null.
 */
package app.platform.common.core.domain.api.lorvatra.requester;

public final class LorvaTraRequesterFactory {
    public static LorvaTraRequester newInstance() {
        return new LorvaTraRequester();
    }
}
