package velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One edit of a member's credit: the change, the note, who made it and when, and the credit left after it.
 */
@JsonObject
public class ClubMemberCreditHistoryJsonModel implements JsonModel {
    @JsonField
    public int credit_amount;
    @JsonField
    public boolean credit_unlimited;
    @JsonField
    public int remaining_credits;
    @JsonField
    public String notes;
    @JsonField
    public String name;
    @JsonField
    public long timestamp;

    public int getCredit_amount() {
        return credit_amount;
    }

    public boolean getCredit_unlimited() {
        return credit_unlimited;
    }

    public int getRemaining_credits() {
        return remaining_credits;
    }

    public String getNotes() {
        return notes;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
