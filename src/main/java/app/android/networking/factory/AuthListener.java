package app.android.networking.factory;

/**
 * Told when the stored tokens have been replaced by a login or refresh.
 */
public interface AuthListener {

    void onAuthUpdated();
}
