/*
 * Receives one page of group messages and forwards it to the presenter, together with the page
 * number fixed at construction.
 */
package app.group.detail.presenter;

import app.club.groups.GroupModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MessagesLoadedCallback extends Lambda implements Function1 {
    public final GroupDetailPresenter presenter;
    /**
     * The page number is returned with the messages; GroupMemberClickListener creates one callback
     * per requested page.
     */
    public final int page;

    public MessagesLoadedCallback(GroupDetailPresenter groupDetailPresenter, int i) {
        super(1);
        this.presenter = groupDetailPresenter;
        this.page = i;
    }

    @Override
    public Object invoke(Object obj) {
        List list2 = (List) obj;
        // A null list fails the Kotlin non-null parameter check and throws.
        if (list2 == null) {
            Intrinsics.checkNotNullParameter(list2, "messages");
            throw null;
        }
        GroupModel group = GroupDetailPresenter.getGroup(this.presenter);
        // Messages arriving while the presenter has no group are dropped.
        if (group != null) {
            this.presenter.onGroupMessagesLoaded(group, this.page, list2);
        }
        return Unit.INSTANCE;
    }
}
