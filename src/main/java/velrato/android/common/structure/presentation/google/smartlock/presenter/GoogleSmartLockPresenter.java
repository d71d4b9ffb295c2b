package velrato.android.common.structure.presentation.google.smartlock.presenter;

import velrato.android.common.structure.presentation.google.smartlock.view.GoogleSmartLockView;

/**
 * Smart Lock for the access screen. Play services' credential store is not part of this build,
 * so no credential is ever handed out and saving keeps nothing: the listener is never called.
 */
public class GoogleSmartLockPresenter {

    public GoogleSmartLockView listener;
    public boolean connected;

    public void setListener(GoogleSmartLockView listener) {
        this.listener = listener;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    /** Asks for a saved login; there is none to give. */
    public void requestCredentials() {
    }

    /** The answer of the Smart Lock screens; none are started, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** Offers the login for saving; nothing is stored. */
    public void saveCredentials(String email, String password) {
    }
}
