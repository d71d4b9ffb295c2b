package app.user.relation.request;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * Request for getting the profile of a user
 */
@SuppressWarnings({"unused"})
public class UserProfileRequest extends GetRequest {

    public int mRemoteUserId;

    /**
     * Constructor for obtaining the profile of a user
     *
     * @param remoteUserId ID of the user
     */
    public UserProfileRequest(int remoteUserId) {
        super();
        mRemoteUserId = remoteUserId;
    }

    // GetRequest
    @Override
    public String getPath() {
        // No range check is made on the id. Example: id 42 gives "user/42".
        return String.format(Locale.ENGLISH, "user/%s", mRemoteUserId);
    }
}
