/*
 * Each newInstance() call returns a new MembershipRequester with its ApiClient null.
 */
package app.fit.common.structure.domain.api.membership.requester;

public final class MembershipRequesterFactory {
    public static MembershipRequester newInstance() {
        return new MembershipRequester();
    }
}
