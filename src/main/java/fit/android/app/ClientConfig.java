package fit.android.app;

/**
 * Which client app (club-branded build) this is; empty for the general app.
 */
public final class ClientConfig {

    public static String clientName = "";

    private ClientConfig() {
    }
}
