package app.fit.common.structure.domain.sync;

import android.content.Context;

public class SyncLauncher {
    public final Context context;

    public SyncLauncher(Context context) {
        this.context = context;
    }
}
