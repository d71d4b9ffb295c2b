package app.platform.common.structure.domain.api.userprofile.requester;

public final class UserProfileApi_Factory {
    public static UserProfileApi_ newInstance() {
        return new UserProfileApi_();
    }
}
