// Stand-in for NewPipe Extractor's entry point (org.schabi.newpipe.extractor.NewPipe): holds the app's Downloader and names the one service the app uses.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public final class NewPipe {
    private static final StreamingService YOUTUBE = new StreamingService("YouTube");
    private static volatile Downloader downloader;

    public static void init(Downloader d) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static StreamingService getService(String serviceName) throws ExtractionException {
        if (YOUTUBE.getName().equals(serviceName)) {
            return YOUTUBE;
        }
        throw new ExtractionException("There's no service with the name = \"" + serviceName + "\"");
    }
}
