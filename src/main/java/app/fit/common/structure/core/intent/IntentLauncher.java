/*
 * Holds an Android Context in a public field set from outside; it has no methods.
 */
package app.fit.common.structure.core.intent;

import android.content.Context;

public class IntentLauncher {
    public Context context;
}
