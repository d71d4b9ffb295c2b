// Stand-in for Crashlytics' core (com.crashlytics.android.core.CrashlyticsCore): keeps the logged lines (last 64 KB, as the real log buffer) and non-fatal exceptions in memory; a disabled core records nothing.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsCore {

    private static final int MAX_LOG_CHARS = 64 * 1024;

    public final boolean disabled;
    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    private int logChars;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void log(String msg) {
        if (disabled || msg == null) {
            return;
        }
        logLines.add(msg);
        logChars += msg.length();
        // The oldest lines go first once the buffer is full.
        while (logChars > MAX_LOG_CHARS && logLines.size() > 1) {
            logChars -= logLines.remove(0).length();
        }
    }

    public synchronized void logException(Throwable throwable) {
        if (!disabled && throwable != null) {
            exceptions.add(throwable);
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
