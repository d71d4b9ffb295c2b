/*
 * GET request for one message's full detail at message/{id}, flagged for API version V1 through
 * getVersion.
 */
package message.request;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class MessageDetailRequest extends GetRequest {

    public final int remoteId;

    @Override
    public String getPath() {
        String messagePath = "message/%s";
        Locale locale = Locale.ENGLISH;
        // Throws a NullPointerException only if the locale constant were null.
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
        // With remoteId 42, the path comes out as message/42.
        Object[] args = {remoteId};
        // Formats the path with the given locale and arguments
        return String.format(locale, messagePath, args);
    }

    public final int getRemoteId() {
        return this.remoteId;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    public MessageDetailRequest(int remoteId) {
        this.remoteId = remoteId;
    }
}
