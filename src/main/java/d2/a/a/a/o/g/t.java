/*
 * Immutable holder for a timestamp and five object references of types e, p, o, m and b. Each is
 * assigned once in the constructor.
 */
package d2.a.a.a.o.g;

public class t {
    public final long f;
    public final e a;
    public final p b;
    public final o c;
    public final m d;
    public final b e;

    public t(long timestamp, e cacheKey, p imageSize, o content, m metadata, b store, g options, int scale, int version) {
        this.f = timestamp;
        this.a = cacheKey;
        this.b = imageSize;
        this.c = content;
        this.d = metadata;
        this.e = store;
    }
}
