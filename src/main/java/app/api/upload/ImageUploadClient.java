/*
 * Uploads a bitmap by wrapping it in an ImageUploadRequest and returning the executed call as a
 * Single.
 */
package app.api.upload;

import android.graphics.Bitmap;

import app.api.response.ApiResponse;
import app.api.service.ApiService;
import rx.Single;

public class ImageUploadClient extends ApiService {
    public Single<ApiResponse> post(Bitmap bitmap) {
        return executeApiRequest(new ImageUploadRequest(bitmap));
    }
}
