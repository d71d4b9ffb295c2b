/*
 * Handles the result of the image picker on the coach account screen. A picked bitmap is resized
 * through the presenter's BitmapResizer and then uploaded through UserProfileImageInteractor, with
 * UploadResultAction and ErrorAction as the success and error handlers. The same resized bitmap is
 * published on ProfilePickerBus. A picker failure only shows the view's error message.
 */
package app.coach.home.account.presenter;

import android.graphics.Bitmap;

import app.coach.home.account.view.CoachHomeAccountView;
import app.data.image.BitmapResizer;
import app.home.me.profile.ProfilePickerBus;
import app.profile.model.UserProfileImageInteractor;
import app.widget.imagepicker.ImagePickerController;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public final class ProfileImagePickListener implements ImagePickerController.OnImagePickedListener {

    public final CoachHomeAccountPresenter presenter;

    public ProfileImagePickListener(CoachHomeAccountPresenter coachHomeAccountPresenter) {
        this.presenter = coachHomeAccountPresenter;
    }

    @Override
    public void onBitmapPicked(Bitmap bitmap) {
        if (bitmap != null) {
            CoachHomeAccountPresenter coachHomeAccountPresenter = this.presenter;
            BitmapResizer bitmapResizer = coachHomeAccountPresenter.bitmapResizer;
            if (bitmapResizer != null) {
                // Both bounds are 500, so the resizer gets a 500 by 500 target. Only the resized
                // bitmap goes to the upload and the bus; the original is not used.
                Bitmap resize = bitmapResizer.resize(bitmap, 500.0f, 500.0f);
                UploadResultAction uploadResultAction = new UploadResultAction<>(coachHomeAccountPresenter);
                ErrorAction errorAction = new ErrorAction<>(coachHomeAccountPresenter);
                UserProfileImageInteractor userProfileImageInteractor = coachHomeAccountPresenter.userProfileImageInteractor;
                if (userProfileImageInteractor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userProfileImageInteractor");
                    throw null;
                }
                Subscription subscription = userProfileImageInteractor.uploadProfileImage(resize).subscribe(uploadResultAction, errorAction);
                // The upload subscription is kept in the presenter's CompositeSubscription, so
                // clearing that composite also stops this upload.
                coachHomeAccountPresenter.subscriptions.add(subscription);
                ProfilePickerBus profilePickerBus = coachHomeAccountPresenter.profilePickerBus;
                if (profilePickerBus != null) {
                    // The bitmap is published right after subscribing, without waiting for the
                    // upload result, so bus listeners get the new picture even if the upload later
                    // fails.
                    profilePickerBus.publish(resize);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profilePickerBus");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bitmapResizer");
                throw null;
            }
        } else {
            // A null bitmap is rejected by throwing rather than being ignored, so nothing is
            // uploaded or published.
            Intrinsics.checkNotNullParameter(null, "bitmap");
            throw null;
        }
    }

    @Override
    public void onPickError() {
        ((CoachHomeAccountView) CoachHomeAccountPresenter.requireView(this.presenter)).showError();
    }
}
