/*
 * Holds an Android Context in one public field and defines no methods.
 */
package app.platform.features.training.auth.settings;

import android.content.Context;

public class AuthModule {
    public Context context;
}
