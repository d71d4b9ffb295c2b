/*
 * Holds one mutable StreamSource reference, which is null until a caller assigns it.
 */
package app.db.stream;

public class StreamHolder {
    public StreamSource streamSource;
}
