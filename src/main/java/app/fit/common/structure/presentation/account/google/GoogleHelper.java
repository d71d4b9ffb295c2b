/*
 * Holds an Android context fixed at construction and a preference store that callers assign later
 * through its public field.
 */
package app.fit.common.structure.presentation.account.google;

import app.fit.common.structure.domain.preference.PreferenceStore;
import android.content.Context;

public class GoogleHelper {
    public PreferenceStore preferenceStore;
    public final Context context;

    public GoogleHelper(Context context) {
        this.context = context;
    }
}
