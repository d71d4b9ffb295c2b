package app.video.response;

import app.common.http.ApiErrorResponse;

import okhttp3.ResponseBody;

/**
 * Contains both error data and the body for a downloaded file.
 */
public class VideoDownloadResponse extends ApiErrorResponse {

    public ResponseBody body;

    /**
     * The error body text always starts empty. The body is a one-shot stream.
     */
    public VideoDownloadResponse(int responseCode, String message, ResponseBody body, String endpoint, String host) {
        super(responseCode, message, "", endpoint, host);
        this.body = body;
    }
}
