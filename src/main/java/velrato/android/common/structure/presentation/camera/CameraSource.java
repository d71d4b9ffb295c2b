package velrato.android.common.structure.presentation.camera;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

/**
 * Camera that feeds preview frames to a detector. This one has no camera hardware behind it: it
 * opens nothing and delivers only the frames handed to {@link #supplyFrame(Frame)} while started.
 * Set the fields before {@link #start()}.
 */
public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    private static final int MAX_ZOOM = 10;

    public Context context;
    public int facing = CAMERA_FACING_BACK;
    public String focusMode;
    public int previewHeight;
    /** Preview width in pixels. */
    public int previewSize;
    public float requestedFps = 30.0f;
    public FrameProcessingRunnable frameProcessor;

    private boolean started;
    private int zoom;

    public synchronized CameraSource start() {
        started = true;
        return this;
    }

    public synchronized void stop() {
        started = false;
    }

    /** Stops the camera and releases the detector behind it; the source cannot start again. */
    public synchronized void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.release();
            frameProcessor = null;
        }
    }

    /** A fixed-focus camera: the focus pass ends at once. */
    public void autoFocus() {
        // Nothing moves on a fixed-focus lens.
    }

    /**
     * One zoom step in for a pinch scale above 1, one out below it, within 0 (none) and the
     * camera's maximum. Returns the new zoom level.
     */
    public synchronized int zoom(float scale) {
        if (scale > 1f) {
            zoom = Math.min(MAX_ZOOM, zoom + 1);
        } else if (scale < 1f) {
            zoom = Math.max(0, zoom - 1);
        }
        return zoom;
    }

    /** Delivers one preview frame to the detector; ignored while the camera is not started. */
    public void supplyFrame(Frame frame) {
        FrameProcessingRunnable processor;
        synchronized (this) {
            if (!started || frameProcessor == null) {
                return;
            }
            processor = frameProcessor;
        }
        processor.setNextFrame(frame);
        processor.run();
    }

    /** Hands the latest frame to the detector; a frame that arrives while one is waiting replaces it. */
    public class FrameProcessingRunnable implements Runnable {
        private final Detector<?> detector;
        private Frame pendingFrame;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        synchronized void setNextFrame(Frame frame) {
            pendingFrame = frame;
        }

        @Override
        public void run() {
            Frame frame;
            synchronized (this) {
                frame = pendingFrame;
                pendingFrame = null;
            }
            if (frame != null) {
                detector.receiveFrame(frame);
            }
        }

        void release() {
            detector.release();
        }
    }
}
