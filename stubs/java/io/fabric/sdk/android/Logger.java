// Stand-in for Fabric's Logger (io.fabric.sdk.android.Logger, as its DefaultLogger): answers which levels are logged.
package io.fabric.sdk.android;

public class Logger {

    private final int logLevel;

    public Logger(int logLevel) {
        this.logLevel = logLevel;
    }

    /** Levels are android.util.Log's; a level at or above the logger's level is logged. */
    public boolean isLoggable(String tag, int level) {
        return logLevel <= level;
    }
}
