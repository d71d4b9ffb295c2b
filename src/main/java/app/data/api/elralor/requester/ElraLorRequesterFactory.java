package app.data.api.elralor.requester;

public final class ElraLorRequesterFactory {
    public static ElraLorRequester newInstance() {
        return new ElraLorRequester();
    }
}
