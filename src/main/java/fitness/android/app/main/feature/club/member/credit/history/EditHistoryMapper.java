/*
 * Converts each credit history model from the API into one EditHistoryItem, keeping the input
 * order and turning its timestamp in seconds into a Timestamp.
 */
package fitness.android.app.main.feature.club.member.credit.history;

import java.util.ArrayList;
import java.util.List;

import app.credit.history.model.EditHistoryItem;
import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel.ClubMemberCreditHistoryJsonModel;

/**
 * Maps the credit history of a member from the API (timestamps in seconds) to list items.
 */
public final class EditHistoryMapper implements JsonStringListConverter.JsonListMapper<ClubMemberCreditHistoryJsonModel, EditHistoryItem> {

    @Override
    public List<EditHistoryItem> mapJsonList(List<ClubMemberCreditHistoryJsonModel> jsonModels) {
        // An empty input gives an empty list; a null list would throw at the for-each loop.
        List<EditHistoryItem> items = new ArrayList<>();
        for (ClubMemberCreditHistoryJsonModel model : jsonModels) {
            // Credit amount, unlimited flag, remaining credits, name and notes pass through
            // unchanged; only the timestamp goes through Timestamp.fromSeconds.
            items.add(new EditHistoryItem(model.getCredit_amount(), model.getCredit_unlimited(), model.getRemaining_credits(),
                    model.getName(), model.getNotes(), Timestamp.fromSeconds(model.getTimestamp())));
        }
        return items;
    }
}
