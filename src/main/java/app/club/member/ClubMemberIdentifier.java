package app.club.member;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv={1, 0, 3}, d1={"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\u0018\u00002\u00020\u0001:\u0001\u000bB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\f"}, d2={"Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier;", "", "type", "Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier$Type;", "value", "", "(Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier$Type;Ljava/lang/String;)V", "getType", "()Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier$Type;", "getValue", "()Ljava/lang/String;", "Type", "common_release"}, k=1, mv={1, 1, 16})
public final class ClubMemberIdentifier {
    public final ClubMemberIdentifier.Type type;
    public final String value;

    public ClubMemberIdentifier(ClubMemberIdentifier.Type type, String value) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.type = type;
        this.value = value;
    }

    @Metadata(bv={1, 0, 3}, d1={"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\n\b\u0086\u0001\u0018\0 \u000e2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000eB\u0019\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\u0003H\u0016R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0j\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\r\u00a8\u0006\u000f"}, d2={"Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier$Type;", "", "technicalName", "", "onlyDigits", "", "(Ljava/lang/String;ILjava/lang/String;Z)V", "getOnlyDigits", "()Z", "toString", "EXTERNAL_MEMBER_ID", "MEMBER_ID", "CLUB_MEMBER_ID", "RFID_TAG", "Companion", "common_release"}, k=1, mv={1, 1, 16})
    public static enum Type {

        EXTERNAL_MEMBER_ID("external_id", false, 2, null),
        MEMBER_ID("member_id", true),
        CLUB_MEMBER_ID("club_dalvomex_id", false, 2, null),
        RFID_TAG("rfid_tag", false, 2, null);


        public static final ClubMemberIdentifier.Type.Companion Companion = new ClubMemberIdentifier.Type.Companion(null);
        public final String technicalName;
        public final boolean onlyDigits;

        private Type(String technicalName, boolean onlyDigits) {
            this.technicalName = technicalName;
            this.onlyDigits = onlyDigits;
        }

        // Default-argument constructor: bit 2 of the mask selects false for onlyDigits
        Type(String technicalName, boolean onlyDigits, int mask, DefaultConstructorMarker marker) {
            this(technicalName, (mask & 2) != 0 ? false : onlyDigits);
        }

        public final boolean getOnlyDigits() {
            return this.onlyDigits;
        }

        @Override
        public String toString() {
            return this.technicalName;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }

            // Returns null when no type has the given technical name
            public final ClubMemberIdentifier.Type fromTechnicalName(String type) {
                ClubMemberIdentifier.Type result = null;
                Intrinsics.checkParameterIsNotNull(type, "type");
                for (ClubMemberIdentifier.Type candidate : ClubMemberIdentifier.Type.values()) {
                    if (Intrinsics.areEqual(candidate.technicalName, type)) {
                        result = candidate;
                        break;
                    }
                }
                return result;
            }
        }
    }
}
