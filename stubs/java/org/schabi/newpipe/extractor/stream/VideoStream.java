// Stand-in for NewPipe Extractor's VideoStream (org.schabi.newpipe.extractor.stream.VideoStream): a playable stream URL and its resolution label ("720p", "1080p60", ...).
package org.schabi.newpipe.extractor.stream;

public class VideoStream {
    public final String url;
    public final String resolution;

    public VideoStream(String url, String resolution) {
        this.url = url;
        this.resolution = resolution;
    }
}
