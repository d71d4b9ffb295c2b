/*
 * Holds an activity and a Facebook CallbackManager for a Facebook login.
 */
package app.auth.facebook;

import android.app.Activity;
import com.facebook.CallbackManager;

public class FacebookLoginHelper {
    public Activity activity;
    public CallbackManager callbackManager;
}
