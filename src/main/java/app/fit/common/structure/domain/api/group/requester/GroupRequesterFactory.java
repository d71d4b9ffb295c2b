/*
 * Each newInstance() call returns a new GroupRequester with all five fields null.
 */
package app.fit.common.structure.domain.api.group.requester;

public final class GroupRequesterFactory {
    public static GroupRequester newInstance() {
        return new GroupRequester();
    }
}
