/*
 * Holds one public field, a video URI resolver, and no behavior.
 */
package app.player.video;

import app.extractor.VideoUriResolver;

public class VideoSource {
    public VideoUriResolver videoUriResolver;
}
