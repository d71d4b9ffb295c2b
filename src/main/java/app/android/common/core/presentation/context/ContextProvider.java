/*
 * Holds an Android Context in a public, mutable field and nothing more.
 */
package app.android.common.core.presentation.context;

import android.content.Context;

public class ContextProvider {
    public Context context;
}
