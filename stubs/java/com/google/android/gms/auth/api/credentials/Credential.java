// Stand-in for Smart Lock's Credential (com.google.android.gms.auth.api.credentials.Credential): an id (email) and password; nothing is saved on this device, so no credential is ever handed to the app.
package com.google.android.gms.auth.api.credentials;

public final class Credential {

    private final String id;
    private final String password;

    public Credential(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
