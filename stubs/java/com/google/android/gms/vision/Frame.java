// Stand-in for Play services vision's Frame (com.google.android.gms.vision.Frame): one camera image in a YUV format (NV21/YV12), whose first width*height bytes are the luminance plane.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public final class Frame {
    public final ByteBuffer imageData;
    public final int width;
    public final int height;
    public final int format;

    Frame(ByteBuffer imageData, int width, int height, int format) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public static class Builder {
        private ByteBuffer data;
        private int width;
        private int height;
        private int format;

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.format = format;
            return this;
        }

        public Frame build() {
            if (data == null) {
                throw new IllegalStateException("Missing image data.");
            }
            return new Frame(data, width, height, format);
        }
    }
}
