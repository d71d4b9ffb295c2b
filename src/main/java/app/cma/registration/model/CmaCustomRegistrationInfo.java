/*
 * Immutable value holding the four entries of a custom-ID registration: custom ID, club name,
 * email and password. The registration presenter passes it to navigator.openAccountConnection, and
 * equality and hashing cover all four fields.
 */
package app.cma.registration.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CmaCustomRegistrationInfo implements Serializable {

    public final String clubName;
    public final String customId;
    public final String email;
    public final String password;

    /**
     * Arguments are checked in the order customId, clubName, email, password, and the first null
     * one makes checkNotNullParameter throw with that parameter's name. Because of this, no
     * instance ever holds a null field, and the argument order differs from the field declaration
     * order.
     */
    public CmaCustomRegistrationInfo(String customId, String clubName, String email, String password) {
        if (customId == null) {
            Intrinsics.checkNotNullParameter(customId, "customId");
            throw null;
        } else if (clubName == null) {
            Intrinsics.checkNotNullParameter(clubName, "clubName");
            throw null;
        } else if (email == null) {
            Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        } else if (password != null) {
            this.customId = customId;
            this.clubName = clubName;
            this.email = email;
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
    }

    public final String getCustomId() {
        return this.customId;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be this type with all
     * four fields equal by null-safe areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CmaCustomRegistrationInfo) {
                CmaCustomRegistrationInfo cmaCustomRegistrationInfo = (CmaCustomRegistrationInfo) obj;
                if (Intrinsics.areEqual((Object) this.customId, (Object) cmaCustomRegistrationInfo.customId) && Intrinsics.areEqual((Object) this.clubName, (Object) cmaCustomRegistrationInfo.clubName) && Intrinsics.areEqual((Object) this.email, (Object) cmaCustomRegistrationInfo.email) && Intrinsics.areEqual((Object) this.password, (Object) cmaCustomRegistrationInfo.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in customId, clubName, email, password order, multiplying by 31
     * between steps and using 0 for null. With every field "a" (hash 97) the result is
     * ((97*31+97)*31+97)*31+97 = 2986048.
     */
    public int hashCode() {
        String str = this.customId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.clubName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.password;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return new StringBuilder("CmaCustomRegistrationInfo(customId=").append(this.customId).append(", clubName=").append(this.clubName).append(", email=").append(this.email).append(", password=").append(this.password).append(")").toString();
    }
}
