package app.data.common;

/**
 * Handed to the classes that read the app database; they open it through the application's
 * DatabaseHelper.
 */
public class DatabaseProvider {
}
