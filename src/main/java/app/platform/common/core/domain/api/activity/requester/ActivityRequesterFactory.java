/*
 * Creates a bare ActivityRequester whose fields all start null; the members injector fills two of
 * them afterwards.
 */
package app.platform.common.core.domain.api.activity.requester;

public final class ActivityRequesterFactory {
    public static ActivityRequester newInstance() {
        return new ActivityRequester();
    }
}
