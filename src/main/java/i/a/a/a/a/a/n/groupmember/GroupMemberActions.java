/*
 * Turns group member taps into event streams. emitClick and emitSelection each push a non-null
 * item onto its own static subject. Because the subjects are static, every instance shares them. A
 * PublishSubject passes an item only to subscribers that are already attached when it is emitted.
 */
package i.a.a.a.a.a.n.groupmember;

import app.data.common.ObservableHelper;
import i.a.a.a.a.a.n.groupmember.detail.GroupMemberItem;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberActions extends ObservableHelper {
    public static final rx.subjects.PublishSubject<GroupMemberItem> memberClicks = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<GroupMemberItem> memberSelections = rx.subjects.PublishSubject.create();

    public final void emitClick(GroupMemberItem groupMemberItem) {
        // A null item fails the Kotlin null check, which throws before anything is emitted.
        if (groupMemberItem == null) {
            Intrinsics.checkNotNullParameter(groupMemberItem, "item");
            throw null;
        }
        memberClicks.onNext(groupMemberItem);
    }

    public final void emitSelection(GroupMemberItem groupMemberItem) {
        if (groupMemberItem == null) {
            Intrinsics.checkNotNullParameter(groupMemberItem, "item");
            throw null;
        }
        memberSelections.onNext(groupMemberItem);
    }
}
