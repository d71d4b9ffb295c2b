/*
 * Builds an AccessRequester through its no-argument constructor; the members injector sets its
 * fields afterwards.
 */
package app.data.api.access;

import app.access.AccessRequester;

public final class AccessRequesterFactory {
    public static AccessRequester newInstance() {
        return new AccessRequester();
    }
}
