package velrato.android.common.structure.presentation.image.loader;

/**
 * The pixel box an image is loaded into; loaded bitmaps are scaled down to fit it.
 */
public enum ImageSize {
    IMAGE_1280_720(1280, 720),
    COACH_HOME_THUMB_220_220(220, 220),
    ACTIVITY_THUMB_180_180(180, 180),
    ACTIVITY_STREAM_THUMB_64_64(64, 64);

    private final int width;
    private final int height;

    ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
