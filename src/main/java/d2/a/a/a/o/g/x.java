package d2.a.a.a.o.g;

public class x extends a {
    /**
     * requestMethod is passed through unchanged. Only the last super argument is fixed to
     * d2.a.a.a.o.e.b.PUT.
     */
    public x(d2.a.a.a.k kit, String requestMethod, String url, d2.a.a.a.o.e.c httpRequestFactory) {
        super(kit, requestMethod, url, httpRequestFactory, d2.a.a.a.o.e.b.PUT);
    }
}
