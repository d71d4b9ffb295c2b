/*
 * Binds the shared response parser to member note payloads, giving the base MemberNoteApiResponse
 * with MemberNoteJsonModel as the model type.
 */
package member.note.api;

import velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;
import velrato.android.virtuagym.structure.domain.api.coach.note.response.MemberNoteApiResponse;
import app.api.parser.ApiResponseParser;

public class MemberNoteApi extends ApiResponseParser<MemberNoteApiResponse, MemberNoteJsonModel> {

    @Override
    public Class<MemberNoteApiResponse> getApiResponseType() {
        return MemberNoteApiResponse.class;
    }
}
