/*
 * Downloads a video and writes it into the app's files directory. saveVideo sends a VideoRequest
 * for the activity definition's video id through FileDownloadCall. StoreVideoFunc then streams the
 * response body into a file named by that same id, yielding true once it is written and false if
 * an IOException occurs.
 */
package app.video.storage;

import android.content.Context;

import app.activitydefinition.ActivityDefinition;
import app.data.common.ApiClientHelper;
import app.video.download.FileDownloadCall;
import app.video.request.VideoRequest;
import app.video.response.VideoDownloadResponse;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Handles the actual storing of downloaded videos in the app's files directory.
 */
public class VideoDownloadUseCase {

    public Context context;

    public FileDownloadCall downloader;

    public Observable<Boolean> saveVideo(ActivityDefinition activityDefinition) {
        String videoId = activityDefinition.getVideo();
        VideoRequest videoDownloadRequest = new VideoRequest(videoId);
        return downloader.execute(videoDownloadRequest).map(new StoreVideoFunc(activityDefinition));
    }

    /**
     * Rejects names that would leave the directory. Canonical paths resolve ".." and links, and
     * the appended separator stops a sibling such as "files2" from matching the prefix "files".
     * For example, "../x.mp4" throws an IOException.
     */
    private static File resolveInDirectory(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String basePath = directory.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Video file lies outside the files directory: " + name);
        }
        return file;
    }

    public class StoreVideoFunc implements Func1<VideoDownloadResponse, Boolean> {

        public ActivityDefinition activityDefinition;

        public StoreVideoFunc(ActivityDefinition activityDefinition) {
            this.activityDefinition = activityDefinition;
        }

        @Override
        public Boolean call(VideoDownloadResponse response) {
            Crashlytics.log("Store Next : " + activityDefinition.name);
            try {
                boolean stored = false;
                File directory = context.getFilesDir();

                // An existing file at this path is overwritten.
                File videoFile = resolveInDirectory(directory, activityDefinition.getVideo());
                // Copies in 16 KB chunks, and the buffered input stream uses the same size.
                byte[] buffer = new byte[16384];
                int read;
                BufferedInputStream input = new BufferedInputStream(response.body.byteStream(), buffer.length);
                // Nested try/finally blocks close the output, then the input, then the response
                // body, so each close runs even if an earlier one throws.
                try {
                    FileOutputStream output = new FileOutputStream(videoFile);
                    try {
                        while ((read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                        }
                        output.flush();
                    } finally {
                        output.close();
                    }
                } finally {
                    try {
                        input.close();
                    } finally {
                        response.body.close();
                    }
                }
                stored = true;
                return stored;
            } catch (IOException e) {
                // An IOException, including a name rejected by resolveInDirectory, is logged and
                // reported as false rather than as a stream error.
                ApiClientHelper.logException(e);
            }
            return false;
        }
    }
}
