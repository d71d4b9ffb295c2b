package support.lib.view.dialog;

import app.di.component.AppGraph;

public class ComponentAccess {
    /** The given component, once the app graph behind it is known to be there. */
    public static Object require(AppGraph appGraph, String message, Object component) {
        if (appGraph == null) {
            throw new NullPointerException(message);
        }
        return component;
    }
}
