/*
 * Holds one Android Context in a public field and defines no methods.
 */
package app.platform.common.structure.presentation.resource;

import android.content.Context;

public class ResourceProvider {
    public Context context;
}
