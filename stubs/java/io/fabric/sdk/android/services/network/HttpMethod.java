// Stand-in for Fabric's HttpMethod (io.fabric.sdk.android.services.network.HttpMethod).
package io.fabric.sdk.android.services.network;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
