package velrato.android.features.structure.injection.scope.activity.module.screen.compose;

import android.app.Activity;

/**
 * Module of the post composer: the screen's activity, for what the composer's graph builds from it
 * (image picker, image loader).
 */
public class ComposeModule {

    public final Activity activity;

    public ComposeModule(Activity activity) {
        this.activity = activity;
    }
}
