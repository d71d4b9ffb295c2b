/*
 * Turns a bitmap into an upload: the image is JPEG-encoded in memory and sent as a one-part
 * multipart form POST, marked secure and never cached.
 */
package app.api.request;

import android.graphics.Bitmap;

import app.network.request.ApiRequest;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts {@link #getImage()} as a JPEG file in a multipart form, under the field name "image".
 */
public abstract class ImagePostRequest extends ApiRequest {

    public static final MediaType JPEG = MediaType.get("image/jpeg");

    public abstract Bitmap getImage();

    @Override
    public void setMethod() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at quality 90 of 100 into a byte buffer held fully in memory. getImage is called
        // again each time setMethod runs.
        getImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(JPEG, out.toByteArray()))
                .build();
        post(body);
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
