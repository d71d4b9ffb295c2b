package velrato.android.virtuagym.structure.presentation.widget.card.coach.accountheaderuserprofile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageSize;

import app.home.me.profile.ProfilePickerBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Header card of the coach's account tab: the coach's picture, name and e-mail. A picture picked
 * on any screen shows here at once.
 */
public class CoachUserProfileCard extends LinearLayout {

    public UserDetails userDetails;
    public ProfilePickerBus profilePickerBus = new ProfilePickerBus();
    public final ImageView pictureView;
    public final TextView nameView;
    public final TextView emailView;
    private Subscription pictureSubscription;
    /** The picture picked last on this card, shown in place of the stored one, which it replaces. */
    private Bitmap picked;

    public CoachUserProfileCard(Context context) {
        this(context, null);
    }

    public CoachUserProfileCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(pictureView, new LayoutParams(size, size));
        nameView = new TextView(context);
        addView(nameView);
        emailView = new TextView(context);
        addView(emailView);
    }

    /** Shows the name and e-mail that the user details hold now, and the picture picked last or else the stored one. */
    public void refreshProfileCard() {
        if (userDetails == null) {
            return;
        }
        nameView.setText(userDetails.getName());
        emailView.setText(userDetails.getEmail());
        if (picked != null) {
            showPicture(picked);
        } else if (userDetails.hasAvatar()) {
            new ImageLoader(getContext()).load(userDetails.getIcon(), ImageSize.COACH_HOME_THUMB_220_220).centerCrop().into(pictureView);
        }
    }

    public void showPicture(Bitmap picture) {
        picked = picture;
        new ImageLoader(getContext()).cancel(pictureView);
        pictureView.setImageBitmap(picture);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pictureSubscription = profilePickerBus.subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap picture) {
                showPicture(picture);
            }
        });
        refreshProfileCard();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pictureSubscription != null) {
            pictureSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }
}
