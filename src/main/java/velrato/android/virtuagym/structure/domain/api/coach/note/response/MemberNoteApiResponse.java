/*
 * Holds the parsed member notes under the JSON key result and returns that same list from
 * getResults, so code that only knows the base response type can read them.
 */
package velrato.android.virtuagym.structure.domain.api.coach.note.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;

import java.util.List;

/**
 * A coach's note on a club member as the API returns them.
 */
@JsonObject
public class MemberNoteApiResponse extends BaseApiResponse<MemberNoteJsonModel> {
    @JsonField
    public List<MemberNoteJsonModel> result;

    @Override
    public List<MemberNoteJsonModel> getResults() {
        return result;
    }
}
