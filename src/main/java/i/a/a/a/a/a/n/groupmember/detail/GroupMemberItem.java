/*
 * Holds a group summary for one list row: whether the group is open, joined or administered by the
 * user, its member count, description and member list. The constructor throws if the description
 * or members are null. Every instance reports the same view type and the same id, so a list cannot
 * tell two instances apart by id.
 */
package i.a.a.a.a.a.n.groupmember.detail;

import velrato.android.common.structure.domain.api.groupmember.jsonmodel.GroupMemberJsonModel;

import velrato.android.common.structure.presentation.adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupMemberItem implements ListItem {
    public final String description;
    public final boolean isAdmin;
    public final boolean isJoined;
    public final boolean isOpen;
    public boolean isPending;
    public final int memberCount;
    public final List<GroupMemberJsonModel> members;

    /**
     * isPending is not set here, so it starts false, and it is the only field that can change
     * after construction.
     */
    public GroupMemberItem(int groupId, boolean isOpen, boolean isJoined, int memberCount, boolean isAdmin, String description, List<GroupMemberJsonModel> members) {
        if (description == null) {
            Intrinsics.checkNotNullParameter(description, "groupDescription");
            throw null;
        }
        if (members == null) {
            Intrinsics.checkNotNullParameter(members, "members");
            throw null;
        }
        this.isOpen = isOpen;
        this.isJoined = isJoined;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.description = description;
        this.members = members;
    }

    @Override
    public int getViewType() {
        return EmptyMember.DEFAULT_VALUE;
    }

    @Override
    public long getId() {
        // Integer.MIN_VALUE widens to the long -2147483648, a fixed id shared by every item.
        return Integer.MIN_VALUE;
    }
}
