/*
 * Image POST request that carries one bitmap and sends it to the fixed path upload/image.
 */
package app.api.upload;

import android.graphics.Bitmap;

import app.api.request.ImagePostRequest;

public class ImageUploadRequest extends ImagePostRequest {
    public Bitmap mImageBitmap;

    public ImageUploadRequest(Bitmap bitmap) {
        this.mImageBitmap = bitmap;
    }

    @Override
    public Bitmap getImage() {
        return this.mImageBitmap;
    }

    @Override
    public String getPath() {
        return "upload/image";
    }
}
