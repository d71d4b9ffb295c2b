/*
 * Builds the GET path for one group by placing the id after "group/", so id 42 gives "group/42".
 */
package group.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class GroupDetailRequest extends GetRequest {

    public long mRemoteId;

    public GroupDetailRequest(long remoteId) {
        mRemoteId = remoteId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH, "group/%s", mRemoteId);
    }
}
