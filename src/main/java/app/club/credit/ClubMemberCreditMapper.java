/*
 * Converts credit data between the API's shapes and ClubMemberCredit. A list of parsed JSON models
 * becomes a list of credits, and an existing credit plus a new amount, note and date becomes a
 * request body to send.
 */
package app.club.credit;

import app.data.common.time.Timestamp;
import app.club.credit.body.ClubMemberCreditRequestBody;
import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;

import velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel.ClubMemberCreditJsonModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClubMemberCreditMapper extends JsonStringListConverter
        implements JsonStringListConverter.JsonListMapper<ClubMemberCreditJsonModel, ClubMemberCredit> {

    /**
     * Takes only memberId and serviceType from the credit; the amount comes from the argument. The
     * credit's clubId, serviceName, own amount and unlimited flag are not sent. Unlike credit and
     * note, date is not null-checked.
     */
    public final ClubMemberCreditRequestBody toCreditEntity(ClubMemberCredit credit, int creditAmount, String note, Timestamp date) {
        Intrinsics.checkParameterIsNotNull(credit, "credit");
        Intrinsics.checkParameterIsNotNull(note, "note");
        return new ClubMemberCreditRequestBody(credit.memberId, credit.serviceType, creditAmount, note, date);
    }

    // Models that fail to convert are logged and skipped
    @Override
    public List<ClubMemberCredit> mapJsonList(List<ClubMemberCreditJsonModel> jsonModels) {
        Intrinsics.checkParameterIsNotNull(jsonModels, "jsonModels");
        ArrayList<ClubMemberCredit> credits = new ArrayList<>();
        for (ClubMemberCreditJsonModel jsonModel : jsonModels) {
            // This check runs outside the try, so a null element throws and aborts the whole list
            // instead of being skipped.
            Intrinsics.checkParameterIsNotNull(jsonModel, "jsonModel");
            ClubMemberCredit clubMemberCredit;
            try {
                // A model with a missing service type or name makes the constructor throw; that
                // model is logged and dropped, and the rest keep their input order.
                clubMemberCredit = new ClubMemberCredit(jsonModel.getClub_id(), jsonModel.getMember_id(), jsonModel.getService_type(),
                        jsonModel.getService_name(), jsonModel.getCredit_amount(), jsonModel.getCredit_unlimited());
            } catch (Exception e) {
                ApiClientHelper.logException(e);
                clubMemberCredit = null;
            }
            if (clubMemberCredit != null) {
                credits.add(clubMemberCredit);
            }
        }
        return credits;
    }
}
