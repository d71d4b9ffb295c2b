package app.android.common;

import velrato.android.common.BaseApplication;

/** The application singleton under the name some callers use; all members are BaseApplication's. */
public abstract class AppBase extends BaseApplication {

    private AppBase() {
        super(null, null);
    }
}
