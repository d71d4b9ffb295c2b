package app.network.request;

import app.data.common.time.Timestamp;

public abstract class ApiRequest {

    public interface Headers {
        String[] get();
    }

    abstract public boolean isSecure();
    abstract public boolean isCacheable();

    public interface ClientProvider {
        Timestamp get();
    }
}
