package i.a.a.a.a.a.n.groupmember;

import app.data.common.ObservableHelper;
import i.a.a.a.a.a.n.groupmember.detail.GroupMemberItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberActions extends ObservableHelper {
    /**
     * These streams are static, so every instance and subscriber shares the same click and
     * selection events.
     */
    public static final k2.x.a<GroupMemberItem> memberClicks = k2.x.a.c();
    public static final k2.x.a<GroupMemberItem> memberSelections = k2.x.a.c();

    public final void emitClick(GroupMemberItem groupMemberItem) {
        // A null item is rejected before anything is emitted.
        if (groupMemberItem == null) {
            Intrinsics.a("item");
            throw null;
        }
        memberClicks.g.a(groupMemberItem);
    }

    public final void emitSelection(GroupMemberItem groupMemberItem) {
        if (groupMemberItem == null) {
            Intrinsics.a("item");
            throw null;
        }
        memberSelections.g.a(groupMemberItem);
    }
}
