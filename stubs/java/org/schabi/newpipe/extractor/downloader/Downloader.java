// Stand-in for NewPipe Extractor's Downloader (org.schabi.newpipe.extractor.downloader.Downloader): the app supplies the HTTP client; the extractor fetches every page through it.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException;
}
