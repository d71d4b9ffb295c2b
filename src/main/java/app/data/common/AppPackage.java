package app.data.common;

/**
 * The app's package id, sent as app_id with the current-user request.
 */
public class AppPackage extends NamedValue {

    public AppPackage(String value) {
        super(value);
    }
}
