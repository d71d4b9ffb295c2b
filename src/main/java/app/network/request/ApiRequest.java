/*
 * Base for platform API requests: it builds the host from the PlatformUrl prefix and the API
 * version, and sets the JSON accept header and the no-cache header. Subclasses override getVersion
 * to target V1 and must state whether they are secure and cacheable.
 */
package app.network.request;

import app.android.common.structure.domain.url.PlatformUrl;
import app.common.http.ApiRequestBase;
import app.data.common.time.Timestamp;

import java.util.Locale;

/**
 * A call to the platform API: {@code <prefix>/api/<version>/<path>}, the prefix coming from
 * {@link PlatformUrl}. Uncacheable requests ask for a fresh answer.
 */
public abstract class ApiRequest extends ApiRequestBase {

    public enum ApiVersion {
        V0, V1;

        public String getPathSegment() {
            // Locale.ENGLISH keeps the segment as "v0" or "v1" whatever the device locale.
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    public ApiVersion getVersion() {
        return ApiVersion.V0;
    }

    @Override
    public String getHost() {
        return new PlatformUrl().getPrefix() + "/api/" + getVersion().getPathSegment() + "/";
    }

    @Override
    public void setHeaders() {
        addHeader("Accept", "application/json");
        if (!isCacheable()) {
            addHeader("Cache-Control", "no-cache");
        }
    }

    public interface Headers {
        String[] get();
    }

    abstract public boolean isSecure();
    abstract public boolean isCacheable();

    public interface ClientProvider {
        Timestamp get();
    }
}
