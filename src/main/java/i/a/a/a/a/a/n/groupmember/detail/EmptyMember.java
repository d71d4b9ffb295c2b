package i.a.a.a.a.a.n.groupmember.detail;

public final class EmptyMember {
    public static final EmptyMember INSTANCE = new EmptyMember();

    // View type reported by GroupMemberItem.
    public static final int DEFAULT_VALUE = 0;
}
