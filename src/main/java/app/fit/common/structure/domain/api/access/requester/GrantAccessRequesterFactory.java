/*
 * Static factory that returns a new GrantAccessRequester on each call, with its field unset.
 */
package app.fit.common.structure.domain.api.access.requester;

public final class GrantAccessRequesterFactory {
    public static GrantAccessRequester newInstance() {
        return new GrantAccessRequester();
    }
}
