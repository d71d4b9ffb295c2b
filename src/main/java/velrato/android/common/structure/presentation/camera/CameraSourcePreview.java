/*
 * Hosts the camera preview views and starts a CameraSource as soon as start is called. It then
 * tells the GraphicOverlay the preview size, with width and height ordered to match the screen
 * orientation. stop and release pass through to the current source, and release also forgets it.
 * Each child is stretched over the whole view.
 */
package velrato.android.common.structure.presentation.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a camera's preview and starts the camera once the view is laid out; tells the overlay the
 * preview size in the screen's orientation.
 */
public class CameraSourcePreview extends ViewGroup {
    private CameraSource cameraSource;
    private GraphicOverlay overlay;
    /**
     * Set by start and cleared once startIfReady has started the camera, so each request starts it
     * once.
     */
    private boolean startRequested;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) {
        // A null source first stops whatever source was held, because the field is overwritten
        // next.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() {
        if (!startRequested || cameraSource == null) {
            return;
        }
        cameraSource.start();
        if (overlay != null) {
            // Example: previewSize 1280 and previewHeight 720 give min 720 and max 1280. Portrait
            // tells the overlay 720x1280, landscape 1280x720.
            int min = Math.min(cameraSource.previewSize, cameraSource.previewHeight);
            int max = Math.max(cameraSource.previewSize, cameraSource.previewHeight);
            if (isPortrait()) {
                overlay.setCameraInfo(min, max, cameraSource.facing);
            } else {
                overlay.setCameraInfo(max, min, cameraSource.facing);
            }
        }
        startRequested = false;
    }

    private boolean isPortrait() {
        // Any orientation but landscape, undefined included, counts as portrait.
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Layout coordinates are relative to this view, so each child spans from (0,0) to the
            // view's own width and height.
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
