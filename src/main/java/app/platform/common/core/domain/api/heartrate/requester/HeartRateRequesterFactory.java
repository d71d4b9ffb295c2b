/*
 * Makes a HeartRateRequester with all three fields still null.
 */
package app.platform.common.core.domain.api.heartrate.requester;

public final class HeartRateRequesterFactory {
    public static HeartRateRequester newInstance() {
        return new HeartRateRequester();
    }
}
