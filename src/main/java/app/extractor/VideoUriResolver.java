/*
 * Resolves a video id to a playable stream URI as an RxJava Single. Each subscription runs
 * StreamSubscriber.call, which initializes NewPipe with an OkHttp-backed downloader and fetches
 * the stream info for the watch URL. It then passes every video stream whose resolution label
 * mentions 360p, 480p, 720p or 1080p to the subscriber. When none match, each extractor error goes
 * through reportError, or a generic exception does if there are no errors; reportError logs the
 * failure and calls onError. All of this runs synchronously on the subscribing thread.
 */
package app.extractor;

import android.content.Context;
import android.net.Uri;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.android.common.structure.domain.url.PlatformUrl;
import app.data.common.ApiClientHelper;
import sync.elralor.download.AppComponentHolder;

import rx.Single;
import rx.SingleSubscriber;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

public class VideoUriResolver {

    public Context context;

    public Single<Uri> resolveVideoUri(String videoId) {
        // Nothing runs until something subscribes, and each subscription triggers a full new
        // extraction.
        return Single.create(new StreamSubscriber( videoId) );
    }

    public static class StreamSubscriber implements Single.OnSubscribe<Uri> {

        public String videoId;
        /**
         * Set at the start of call so that reportError can reach the current subscriber.
         */
        public SingleSubscriber<? super Uri> subscriber;

        public StreamSubscriber( String videoId ) {
            this.videoId = videoId;
        }

        @Override
        public void call(SingleSubscriber<? super Uri> subscriber) {
            this.subscriber = subscriber;
            // NewPipe.init runs on every subscription and installs a new downloader before the
            // lookup.
            NewPipe.init(new NewPipeDownloader());

            try {
                // For example, videoId abc gives the URL videoSite() + "/watch?v=abc".
                StreamInfo info = StreamInfo.getInfo(NewPipe.getService("YouTube"), videoSite() + "/watch?v=" + videoId);
                // Errors from the extractor are reported only when no stream could be passed.
                boolean delivered = false;

                for (VideoStream sufs : info.getVideoStreams()) {
                    // The check uses contains, not equals, so a label such as 720p60 also matches,
                    // while 240p or 1440p do not.
                    if (sufs.resolution.contains("480p") || sufs.resolution.contains("720p")
                            || sufs.resolution.contains("1080p") || sufs.resolution.contains("360p")
                            ) {
                        subscriber.onSuccess(Uri.parse(sufs.url));
                        delivered = true;
                    }
                }
                if (!delivered) {
                    for (Throwable e : info.getErrors()) {
                        reportError(e);
                    }
                    // With no extractor errors to report, a new exception naming the id is passed
                    // to onError instead.
                    if (info.getErrors().isEmpty()) {
                        reportError(new Exception("No playable stream for : " + videoId));
                    }
                }
            } catch (Exception e) {
                // Network, parsing and extraction failures thrown during the lookup all arrive
                // here and go to the subscriber.
                reportError(e);
            }
        }

        /** The video site, or the platform host when the platform URL setting names one (a local server). */
        static String videoSite() {
            return PlatformUrl.hostOr("https://youtube.com");
        }

        public final void reportError(Throwable throwable) {
            // The log names only the id; the throwable itself goes to the subscriber.
            ApiClientHelper.logError("Youtube video isn't retrievable for : " + videoId);
            subscriber.onError(throwable);
        }

        public class NewPipeDownloader extends Downloader {

            @Override
            public Response execute(Request request) throws java.io.IOException {
                // Every extractor request goes through the OkHttp client obtained from
                // AppComponentHolder.
                OkHttpClient client  = AppComponentHolder.getInstance().httpClient();
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

                RequestBody requestBody = null;
                // Without data to send, the body stays null, which OkHttp requires for GET and
                // HEAD.
                if (request.dataToSend() != null)
                    requestBody = RequestBody.create(null, request.dataToSend());

                // execute is a blocking call, so the extraction holds the subscribing thread until
                // each response arrives.
                okhttp3.Response response = client.newCall(builder.url(request.url()).method(request.httpMethod(), requestBody).build()).execute();

                // The headers are copied as a multimap and the body is read fully into a string;
                // string() also closes the response body.
                return new Response(response.code(), response.message(),
                        response.headers().toMultimap(), response.body().string());
            }
        }
    }
}
