package app.widget.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick an image from the gallery, and turns the result that comes
 * back to the screen into a bitmap.
 */
public class ImagePickerController {

    public static final int REQUEST_CAMERA = 41;
    public static final int REQUEST_GALLERY = 42;

    /** Starts the camera or gallery for a result (an activity or fragment). */
    public interface ActivityStarter {
        void startActivityForResult(Intent intent, int requestCode);
    }

    public interface OnImagePickedListener {
        void onBitmapPicked(Bitmap bitmap);

        void onPickError();
    }

    /** A screen that offers both ways of picking; Activity.startActivityForResult serves it. */
    public interface ImagePickerActivityStarter extends ActivityStarter {
        void openCameraForImage();

        void openGalleryForImage();
    }

    public interface ImagePickerListener {
        void onImagePicked(Bitmap bitmap);

        void onImagePickFailed();
    }

    /** Used to read a picked gallery image. */
    public Context context;

    public void pickFromCamera(ActivityStarter starter) {
        starter.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void pickFromGallery(ActivityStarter starter) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        starter.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public boolean isImagePickerRequest(int requestCode) {
        return requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY;
    }

    /**
     * A cancelled pick does nothing; a result without a readable image is a pick error.
     */
    public void handleResult(int requestCode, int resultCode, Intent data, OnImagePickedListener listener) {
        if (!isImagePickerRequest(requestCode) || resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        if (data != null) {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                Object photo = data.getExtras().get("data");
                bitmap = photo instanceof Bitmap ? (Bitmap) photo : null;
            } else if (data.getData() != null) {
                bitmap = decode(data.getData());
            }
        }
        if (bitmap != null) {
            listener.onBitmapPicked(bitmap);
        } else {
            listener.onPickError();
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data, final ImagePickerListener listener) {
        handleResult(requestCode, resultCode, data, new OnImagePickedListener() {
            @Override
            public void onBitmapPicked(Bitmap bitmap) {
                listener.onImagePicked(bitmap);
            }

            @Override
            public void onPickError() {
                listener.onImagePickFailed();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
