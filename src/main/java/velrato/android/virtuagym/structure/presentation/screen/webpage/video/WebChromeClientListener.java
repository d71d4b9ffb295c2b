/*
 * Reacts to the chrome client's full-screen switches on the video page activity: entering adds the
 * full-screen and keep-screen-on window flags and hides the action bar; leaving clears the same
 * flags, runs the activity's toolbar setup again and shows the action bar.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.video;

import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

/** Makes the video screen full screen (no status bar, no toolbar, screen kept on) while a video is. */
public final class WebChromeClientListener implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {

    public final VideoWebPageActivity activity;

    public WebChromeClientListener(VideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        // One mask holds both flags, so exactly what is added on entry is cleared on exit.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        ActionBar actionBar = activity.getSupportActionBar();
        if (fullscreen) {
            activity.getWindow().addFlags(flags);
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            activity.getWindow().clearFlags(flags);
            VideoWebPageActivity.callInitToolbar(activity);
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }
}
