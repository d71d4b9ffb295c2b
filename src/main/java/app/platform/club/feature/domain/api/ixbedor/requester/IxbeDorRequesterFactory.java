/*
 * newInstance returns a new requester whose fields are all left null.
 */
package app.platform.club.feature.domain.api.ixbedor.requester;

public final class IxbeDorRequesterFactory {
    public static IxbeDorRequester newInstance() {
        return new IxbeDorRequester();
    }
}
