// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api.GoogleApiClient): connecting always succeeds at once and reports onConnected to the callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(Context context, List<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.apis = apis;
        this.callbacks = callbacks;
    }

    public void connect() {
        if (connected) {
            return;
        }
        // This stub marks the client connected and runs onConnected inside connect() itself, while
        // Play services connects in the background, so isConnected stays false and onConnected
        // comes later.
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** Never called back: connecting cannot fail here. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new ArrayList<>(apis), new ArrayList<>(callbacks));
        }
    }
}
