package app.android.common.structure.data;

import app.data.common.ApiClientHelper;

/**
 * The cursor column readers of {@link ApiClientHelper} (getStringList, getBoolean, ...) under the
 * name the plan definition mapper uses.
 */
public final class CursorHelper extends ApiClientHelper {

    private CursorHelper() {
    }
}
