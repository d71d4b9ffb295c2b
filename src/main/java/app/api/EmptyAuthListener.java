/*
 * An AuthListener whose auth-update callback does nothing.
 */
package app.api;

import app.android.networking.factory.AuthListener;

public final class EmptyAuthListener implements AuthListener {

    @Override
    public void onAuthUpdated() {
        // nothing
    }
}
