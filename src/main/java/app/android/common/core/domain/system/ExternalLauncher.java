/*
 * Keeps the Context passed to its constructor in a final public field.
 */
package app.android.common.core.domain.system;

import android.content.Context;

public class ExternalLauncher {
    public final Context context;

    public ExternalLauncher(Context context) {
        this.context = context;
    }
}
