package app.core.base;

/** Switches the Application class sets before startup. */
public final class FeatureFlags {

    /** Set false by the Application class; nothing reads it yet. */
    public static boolean AUTO_NUMBERING = true;

    private FeatureFlags() {
    }
}
