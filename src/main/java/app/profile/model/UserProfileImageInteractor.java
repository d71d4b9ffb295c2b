package app.profile.model;

import android.graphics.Bitmap;
import android.util.Base64;

import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.profile.request.ProfileImageUploadRequest;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * Uploads the user's profile picture.
 */
public class UserProfileImageInteractor extends ApiService {

    /** JPEG quality of the uploaded picture. */
    public static final int JPEG_QUALITY = 90;

    /**
     * Sends the picture as JPEG; emits whether the platform took it, on the main thread. A failed
     * connection arrives as an error.
     */
    public Single<Boolean> uploadProfileImage(Bitmap bitmap) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        String encoded = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        return executeApiRequest(new ProfileImageUploadRequest(encoded))
                .map(new Func1<ApiResponse, Boolean>() {
                    @Override
                    public Boolean call(ApiResponse response) {
                        return response.isSuccessful();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
