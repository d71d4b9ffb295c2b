/*
 * GET request for one message by remote id; id 42, for example, gives the path message/42.
 */
package message.request;

import app.api.request.GetRequest;

import java.util.Locale;

public class MessageRequest extends GetRequest {

    public int mRemoteId;

    public MessageRequest(int remoteId) {
        mRemoteId = remoteId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH, "message/%s", mRemoteId);
    }
}
