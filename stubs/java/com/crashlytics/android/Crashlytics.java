// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), the crash-reporting kit: nothing is sent anywhere; what the app logs is kept by its CrashlyticsCore.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The kit started by Fabric.with, or null before that. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /** Adds a line to the log of the next report; dropped while no kit is started. */
    public static void log(String msg) {
        Crashlytics kit = getInstance();
        if (kit != null) {
            kit.core.log(msg);
        }
    }

    /** Records a non-fatal exception; dropped while no kit is started. */
    public static void logException(Throwable throwable) {
        Crashlytics kit = getInstance();
        if (kit != null) {
            kit.core.logException(throwable);
        }
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
