/*
 * Each call builds a new ThreadRequester with all five fields null.
 */
package app.fit.common.structure.domain.api.thread.requester;

public final class ThreadRequesterFactory {
    public static ThreadRequester newInstance() {
        return new ThreadRequester();
    }
}
