// Stand-in for Fabric's HttpRequestFactory (io.fabric.sdk.android.services.network.HttpRequestFactory): only passed along by the tree's settings calls, never asked for a request.
package io.fabric.sdk.android.services.network;

public interface HttpRequestFactory {
}
