/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package app.db.stream;

public class StreamSource {
}
