package app.android.core;

import velrato.android.common.BaseApplication;

/** The application singleton under the name some callers use; all members are BaseApplication's. */
public abstract class AppGlobals extends BaseApplication {

    private AppGlobals() {
        super(null, null);
    }
}
