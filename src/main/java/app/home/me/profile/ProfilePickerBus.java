package app.home.me.profile;

import android.graphics.Bitmap;

import app.android.common.structure.data.Bus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Carries a newly picked profile picture to the screens that show it, before the upload is done.
 */
public class ProfilePickerBus extends Bus {

    public static final String EVENT_PROFILE_PICTURE = "profile_picture_picked";

    public void publish(Bitmap picture) {
        publish(EVENT_PROFILE_PICTURE, picture);
    }

    public Subscription subscribe(Action1<Bitmap> action) {
        return subscribe(EVENT_PROFILE_PICTURE, action);
    }
}
