/*
 * Describes a GET for one video file at "videos/" followed by the id, for example "videos/abc" for
 * id "abc". The host comes from PlatformUrl, with a fixed fallback when none is set.
 */
package app.video.request;

import app.android.common.structure.domain.url.PlatformUrl;
import app.common.http.ApiRequestBase;

import java.util.Locale;

public class VideoRequest extends ApiRequestBase {

    public String videoId;

    public VideoRequest(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH,"videos/%s", videoId);
    }

    @Override
    public void setMethod() {
        get();
    }

    @Override
    public void setHeaders() {
        // No headers are set for this request.
    }

    @Override
    public String getHost() {
        // The returned host always ends in a slash, ahead of the relative path.
        return PlatformUrl.hostOr("https://static.example") + "/";
    }
}
