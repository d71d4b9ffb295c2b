package app.coach.home.account.view;

import android.content.DialogInterface;

import app.coach.home.account.presenter.CoachHomeAccountPresenter;

/**
 * The option picked in the image pick dialog (R.array.image_pick_options): 0 takes a photo, 1
 * picks from the gallery. The result comes back to the account tab.
 */
public final class ImagePickOptionListener implements DialogInterface.OnClickListener {

    public final CoachHomeAccountView view;

    public ImagePickOptionListener(CoachHomeAccountView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CoachHomeAccountPresenter presenter = view.presenter;
        if (which == 0) {
            presenter.imagePickerController.pickFromCamera(presenter);
        } else if (which == 1) {
            presenter.imagePickerController.pickFromGallery(presenter);
        }
        dialog.dismiss();
    }
}
