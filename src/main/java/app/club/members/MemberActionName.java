/*
 * Holds a required technical name; the constructor throws on null and does not keep either id
 * argument.
 */
package app.club.members;

import kotlin.jvm.internal.Intrinsics;

public final class MemberActionName {
    public final String technicalName;

    public MemberActionName(long localId, long remoteId, String technicalName) {
        if (technicalName != null) {
            this.technicalName = technicalName;
        } else {
            Intrinsics.checkNotNullParameter(null, "technicalName");
            throw null;
        }
    }
}
