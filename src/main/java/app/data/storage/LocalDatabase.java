/*
 * An empty class; nothing here opens or reads a database.
 */
package app.data.storage;

public class LocalDatabase {
}
