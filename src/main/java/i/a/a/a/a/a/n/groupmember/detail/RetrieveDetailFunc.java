/*
 * Adapts updateAndRetrieveMessages to a raw Func1, so a stream of groups can be flatMapped to
 * Singles of Result; a null group yields the empty Result.
 */
package i.a.a.a.a.a.n.groupmember.detail;

import app.club.groups.GroupModel;

import rx.functions.Func1;

public final class RetrieveDetailFunc<T, R> implements Func1 {
    public final GroupDetailRetrieveInteractor loader;

    public RetrieveDetailFunc(GroupDetailRetrieveInteractor groupDetailRetrieveInteractor) {
        this.loader = groupDetailRetrieveInteractor;
    }

    @Override
    public Object call(Object o) {
        GroupModel group = (GroupModel) o;
        return this.loader.updateAndRetrieveMessages(group);
    }
}
