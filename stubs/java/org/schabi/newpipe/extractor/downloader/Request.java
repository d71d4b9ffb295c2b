// Stand-in for NewPipe Extractor's downloader Request (org.schabi.newpipe.extractor.downloader.Request): what the app's Downloader is asked to fetch.
package org.schabi.newpipe.extractor.downloader;

public class Request {
    private final String httpMethod;
    private final String url;
    private final byte[] dataToSend;

    public Request(String httpMethod, String url, byte[] dataToSend) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.dataToSend = dataToSend;
    }

    public String httpMethod() {
        return httpMethod;
    }

    public String url() {
        return url;
    }

    /** The request body, or null for none. */
    public byte[] dataToSend() {
        return dataToSend;
    }
}
