/*
 * Each newInstance() call returns a new SyncRequester built through its no-argument constructor.
 */
package app.fit.common.structure.domain.api.sync;

public final class SyncRequesterFactory {
    public static SyncRequester newInstance() {
        return new SyncRequester();
    }
}
