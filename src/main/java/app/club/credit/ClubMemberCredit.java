/*
 * Holds one member's credit for one service at a club as an immutable, serializable value.
 * Equality, hashing and the text form are all derived from the same six fields.
 */
package app.club.credit;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ClubMemberCredit implements Serializable {
    public final long clubId;
    public final long memberId;
    public final String serviceType;
    public final String serviceName;
    public final int creditAmount;

    public final boolean getCreditUnlimited() {
        return this.creditUnlimited;
    }

    public final boolean creditUnlimited;

    /**
     * Rejects a null serviceType or serviceName, so objects built through this constructor carry
     * non-null strings in both fields.
     */
    public ClubMemberCredit(long clubId, long memberId, String serviceType, String serviceName, int creditAmount, boolean creditUnlimited) {
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        this.clubId = clubId;
        this.memberId = memberId;
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.creditAmount = creditAmount;
        this.creditUnlimited = creditUnlimited;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof ClubMemberCredit) {
                ClubMemberCredit other = (ClubMemberCredit)o;
                // Two credits are equal only when all six fields match. The strings are compared
                // with areEqual, which also treats two nulls as equal.
                if(this.clubId == other.clubId && this.memberId == other.memberId && Intrinsics.areEqual(this.serviceType, other.serviceType) && Intrinsics.areEqual(this.serviceName, other.serviceName) && this.creditAmount == other.creditAmount && this.creditUnlimited == other.creditUnlimited) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long clubId = this.clubId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, clubId
        // (1L << 32) | 5 gives 5 ^ 1 = 4.
        int clubIdHash = (int)(clubId ^ clubId >>> 32);
        long memberId = this.memberId;
        int memberIdHash = (int)(memberId ^ memberId >>> 32);
        String text = this.serviceType;
        int serviceNameHash = 0;
        int result;
        if(text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        text = this.serviceName;
        if(text != null) {
            serviceNameHash = text.hashCode();
        }

        // Combines the fields in declaration order with multiplier 31. Any field added to equals
        // must also be fed in here, or equal objects could hash differently.
        result = (((clubIdHash * 31 + memberIdHash) * 31 + result) * 31 + serviceNameHash) * 31 + this.creditAmount;
        int unlimitedHash = this.creditUnlimited ? 1 : 0;

        return result * 31 + unlimitedHash;
    }

    @Override
    public String toString() {
        return "ClubMemberCredit(clubId=" + this.clubId + ", memberId=" + this.memberId + ", serviceType=" + this.serviceType + ", serviceName=" + this.serviceName + ", creditAmount=" + this.creditAmount + ", creditUnlimited=" + this.creditUnlimited + ")";
    }
}
