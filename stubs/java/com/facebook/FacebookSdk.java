// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.FacebookSdk): gives the application context, found on first use as the SDK's own start-up provider would.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                applicationContext = ((Context) app).getApplicationContext();
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalStateException("The SDK has not been initialized, no application is running", e);
            }
        }
        return applicationContext;
    }
}
