/*
 * Holds an Android Context in a public, mutable field and declares no methods.
 */
package app.android.common.core.data.locale;

import android.content.Context;

public class LocaleUtil {
    public Context context;
}
