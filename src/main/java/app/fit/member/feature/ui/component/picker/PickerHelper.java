/*
 * Holds one Android Context in a public field, with no methods.
 */
package app.fit.member.feature.ui.component.picker;

import android.content.Context;

public class PickerHelper {
    public Context context;
}
