package app.core;

import velrato.android.common.BaseApplication;

/** The application singleton under the name some callers use; all members are BaseApplication's. */
public abstract class AppInfo extends BaseApplication {

    private AppInfo() {
        super(null, null);
    }
}
