/*
 * Answers a page's location request by asking the user for the fine location permission. It reuses
 * the activity's PermissionRequester, or creates one and stores it on the activity, then passes
 * the user's answer to the WebView's geolocation callback.
 */
package velrato.android.common.structure.presentation.screen.webpage.view;

import android.Manifest;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import velrato.android.common.structure.presentation.permission.PermissionRequester;

import kotlin.Unit;

/**
 * Gives a page the device location once the user has granted the location permission.
 */
public class WebPageChromeClient extends WebChromeClient {
    public final WebPageActivity activity;

    public WebPageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        PermissionRequester requester = activity.getPermissionRequester();
        // With no requester yet, a new one bound to this activity is stored on it, so later
        // prompts reuse that one instead of building another.
        if (requester == null) {
            requester = new PermissionRequester();
            requester.activity = activity;
            activity.permissionRequester = requester;
        }
        requester.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, result -> {
            // Passing false as the last argument tells the WebView not to keep the answer, so the
            // same origin is asked again next time.
            callback.invoke(origin, result.isGranted(), false);
            return Unit.INSTANCE;
        });
    }
}
