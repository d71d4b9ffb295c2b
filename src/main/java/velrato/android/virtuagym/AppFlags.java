package velrato.android.virtuagym;

/**
 * Build switches of the app.
 */
public final class AppFlags {
    /** Smart Lock stays off until its stand-in is replaced by Play services. */
    public static boolean smartLockDisabled = true;

    private AppFlags() {
    }
}
