package app.extractor;

import android.content.Context;
import android.net.Uri;

import g2.a0;
import g2.b0;
import g2.f0;
import g2.g0;
import g2.y;

import app.data.common.ApiClientHelper;
import sync.elralor.download.AppComponentHolder;

import k2.i_2;
import k2.n;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Resolves a video id to playable stream URIs with the NewPipe extractor.
 */
public class VideoUriResolver {

    public Context context;

    /**
     * The lookup runs in StreamSubscriber.call; this method only wraps a new subscriber for
     * videoId.
     */
    public i_2<Uri> resolveVideoUri(String videoId) {
        return new i_2<>(new StreamSubscriber( videoId) );
    }

    public static class StreamSubscriber implements i_2.g<Uri> {

        public String videoId;
        public n<? super Uri> subscriber;

        public StreamSubscriber( String videoId ) {
            this.videoId = videoId;
        }

        @Override
        public void call(n<? super Uri> subscriber) {
            // Must be stored first, because reportError reads this field and a failure in init or
            // getInfo would otherwise reach it unset.
            this.subscriber = subscriber;
            // The downloader has to be installed before getInfo, which fetches pages through it; a
            // fresh one is installed on every call.
            NewPipe.init(new NewPipeDownloader());

            try {
                StreamInfo info = StreamInfo.getInfo(NewPipe.getService("YouTube"), "https://youtube.com/watch?v=" + videoId);
                // Reported errors do not stop the loop below, so streams may still be passed after
                // errors.
                for (Throwable e : info.getErrors()) {
                    reportError(e);
                }

                for (VideoStream sufs : info.getVideoStreams()) {
                    // Substring match, so "720p60" also passes while "240p" or "1440p" do not.
                    // Every match is passed in extractor order, so one video can yield several
                    // URIs, or none.
                    if (sufs.resolution.contains("480p") || sufs.resolution.contains("720p")
                            || sufs.resolution.contains("1080p") || sufs.resolution.contains("360p")
                            ) {
                        subscriber.a(Uri.parse(sufs.url));
                    }
                }
            } catch (Exception e) {
                // URIs already passed before the exception stay passed.
                reportError(e);
            }
        }

        public final void reportError(Throwable throwable) {
            // The message is the same for every error and leaves out the throwable itself.
            ApiClientHelper.logError("Youtube video isn't retrievable for : " + videoId);
            subscriber.a(throwable);
        }

        public class NewPipeDownloader extends Downloader {

            @Override
            public Response execute(Request request) {
                // The client is fetched again for every request.
                y client  = AppComponentHolder.getInstance().httpClient();
                b0.a builder = new b0.a();

                // A body is built only when there is data to send; otherwise null is passed to
                // method().
                f0 requestBody = null;
                if (request.dataToSend() != null)
                    requestBody = f0.a(null, request.dataToSend());

                g0 response = ((a0) client.a(builder.url(request.url()).method(request.httpMethod(), requestBody).build())).b();

                return new Response(response.h, response.i,
                        response.k.c(), response.l.e());
            }
        }
    }
}
