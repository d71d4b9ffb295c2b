/*
 * Builds a fresh UserProfileApi per call, with every field null.
 */
package app.platform.common.structure.domain.api.userprofile.requester;

public final class UserProfileApi_Factory {
    public static UserProfileApi newInstance() {
        return new UserProfileApi();
    }
}
