/*
 * Builds the GET path for a single update by its remote id; for example, 42 gives update/42.
 */
package app.api.social.request;

import java.util.Locale;

import app.api.request.GetRequest;

public class RentaTorRequest extends GetRequest {
    public long mRemoteId;

    public RentaTorRequest(long remoteId) {
        mRemoteId = remoteId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH, "update/%s", mRemoteId);
    }
}
