// Stand-in for NewPipe Extractor's StreamInfo (org.schabi.newpipe.extractor.stream.StreamInfo): fetches the watch page through the app's Downloader and reads the video streams (URL and quality label) from the player response JSON embedded in it (ytInitialPlayerResponse: streamingData.formats and adaptiveFormats); signature deciphering is not done, such streams become errors.
package org.schabi.newpipe.extractor.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo {
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse";

    private final String id;
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    private StreamInfo(String id) {
        this.id = id;
    }

    /**
     * Unlike NewPipe Extractor's getInfo, which also fills title, uploader, audio streams and
     * more, this stub reads only the video streams and the per-stream errors.
     */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        StreamInfo info = new StreamInfo(service.getVideoId(url));
        Downloader downloader = NewPipe.getDownloader();
        if (downloader == null) {
            throw new IllegalStateException("NewPipe.init was not called");
        }
        Response response = downloader.execute(new Request("GET", url, null));
        if (response.responseCode() >= 400 || response.responseBody() == null) {
            throw new ExtractionException("Could not get the page: HTTP " + response.responseCode());
        }
        try {
            JSONObject player = playerResponse(response.responseBody());
            JSONObject playability = player.optJSONObject("playabilityStatus");
            String status = playability == null ? "OK" : playability.optString("status", "OK");
            // A status other than OK gives a plain ExtractionException carrying the status text
            // here, where NewPipe Extractor throws more specific content-not-available exceptions.
            if (!"OK".equals(status)) {
                throw new ExtractionException("Video " + info.id + " is not playable: " + status);
            }
            JSONObject streamingData = player.optJSONObject("streamingData");
            if (streamingData != null) {
                info.addStreams(streamingData.optJSONArray("formats"));
                info.addStreams(streamingData.optJSONArray("adaptiveFormats"));
            }
        } catch (JSONException e) {
            throw new ParsingException("Could not read the player response: " + e.getMessage());
        }
        return info;
    }

    /** The JSON object assigned to ytInitialPlayerResponse in the page. */
    private static JSONObject playerResponse(String page) throws JSONException, ParsingException {
        int name = page.indexOf(PLAYER_RESPONSE);
        int start = name < 0 ? -1 : page.indexOf('{', name);
        if (start < 0) {
            throw new ParsingException("No player response in the page");
        }
        return (JSONObject) new JSONTokener(page.substring(start)).nextValue();
    }

    private void addStreams(JSONArray formats) {
        for (int i = 0; formats != null && i < formats.length(); i++) {
            JSONObject format = formats.optJSONObject(i);
            if (format == null || !format.optString("mimeType").startsWith("video/")) {
                continue;
            }
            String url = format.optString("url", null);
            if (url == null) {
                errors.add(new ParsingException("Stream itag " + format.optInt("itag") + " of " + id + " needs deciphering"));
            } else {
                videoStreams.add(new VideoStream(url, format.optString("qualityLabel", "")));
            }
        }
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    /** Problems met while reading streams that did not stop the extraction. */
    public List<Throwable> getErrors() {
        return errors;
    }
}
