/*
 * Keeps the Context given to its constructor in a final field; AppUtils and SettingsMapper are
 * public fields assigned afterwards from outside.
 */
package app.android.common.core.data.cache;

import android.content.Context;
import app.android.common.core.domain.AppUtils;
import app.model.settings.SettingsMapper;

public class CacheManager {
    public final Context context;
    public AppUtils appUtils;
    public SettingsMapper settingsMapper;

    public CacheManager(Context context) {
        this.context = context;
    }
}
