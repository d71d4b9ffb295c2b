package app.common.http;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An HTTP request to {@link #getHost()} + {@link #getPath()}. Subclasses pick the method in
 * {@link #setMethod()} (by calling get, post, put or delete) and add headers in {@link #setHeaders()}.
 */
public abstract class ApiRequestBase {

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public Request.Builder builder;

    public abstract String getHost();

    public abstract String getPath();

    public abstract void setMethod();

    public abstract void setHeaders();

    public String getUrl() {
        return getHost() + getPath();
    }

    /**
     * Builds a fresh OkHttp request each time, so a request object can be sent again.
     */
    public Request build() {
        builder = new Request.Builder().url(getUrl());
        setMethod();
        setHeaders();
        return builder.build();
    }

    public void addHeader(String name, String value) {
        builder.addHeader(name, value);
    }

    public void get() {
        builder.get();
    }

    public void delete() {
        builder.delete();
    }

    public void post(RequestBody body) {
        builder.post(body);
    }

    public void put(RequestBody body) {
        builder.put(body);
    }

    public static RequestBody jsonBody(Object json) {
        return RequestBody.create(JSON, json == null ? "{}" : json.toString());
    }
}
