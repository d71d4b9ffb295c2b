// Stand-in for Fabric's AbstractAppSpiCall (io.fabric.sdk.android.services.settings, spelled d2.a.a.a.o.g in the tree): the base of the tree's app-settings call x; it only keeps what it is given, no request is made.
package d2.a.a.a.o.g;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.network.HttpMethod;
import io.fabric.sdk.android.services.network.HttpRequestFactory;

public abstract class a {
    public final Kit kit;
    public final String protocolAndHostOverride;
    public final String url;
    public final HttpRequestFactory requestFactory;
    public final HttpMethod method;

    public a(Kit kit, String protocolAndHostOverride, String url, HttpRequestFactory requestFactory, HttpMethod method) {
        this.kit = kit;
        this.protocolAndHostOverride = protocolAndHostOverride;
        this.url = url;
        this.requestFactory = requestFactory;
        this.method = method;
    }
}
