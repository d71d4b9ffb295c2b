/*
 * Holds a member's credit for one club service as LoganSquare fills it: each public field takes
 * the JSON value under the key of the same name, and ClubMemberCreditJsonModel$$JsonObjectMapper
 * reads and writes these fields directly.
 */
package velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A member's credit for one service of a club; unlimited credit ignores the amount.
 */
@JsonObject
public class ClubMemberCreditJsonModel implements JsonModel {
    @JsonField
    public long club_id;
    @JsonField
    public long member_id;
    @JsonField
    public String service_type;
    @JsonField
    public String service_name;
    /**
     * A missing key leaves 0, the same value an explicit 0 gives.
     */
    @JsonField
    public int credit_amount;
    @JsonField
    public boolean credit_unlimited;

    public long getClub_id() {
        return club_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_name() {
        return service_name;
    }

    public int getCredit_amount() {
        return credit_amount;
    }

    public boolean getCredit_unlimited() {
        return credit_unlimited;
    }
}
