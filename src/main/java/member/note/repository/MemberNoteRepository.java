/*
 * Creates, updates and lists member notes through ApiService.executeApiRequest. Create and update
 * both turn the model into a MemberNoteJsonBody with mapper.toBody and differ only in HTTP method.
 * Listing sends a GET, parses the raw response with memberNoteApi and converts the items with
 * mapper. These public fields are not assigned here and must be set from outside first.
 */
package member.note.repository;

import app.platform.club.feature.domain.model.coach.membernote.MemberNoteMapper;
import app.api.rx.ModelListMapper;
import app.android.main.structure.domain.model.coach.member.ClubMemberQuery;
import app.android.main.structure.domain.model.coach.note.MemberNote;
import app.android.main.structure.domain.model.coach.note.MemberNoteConverter;
import app.api.service.ApiService;
import app.api.response.ApiResponse;
import app.android.common.structure.data.parser.ApiResponseMapper;
import rx.Single;
import member.note.api.MemberNoteApi;
import member.note.request.MemberNoteCreateRequest;
import member.note.request.MemberNoteRequest;
import member.note.request.MemberNoteUpdateRequest;

import java.util.List;

public class MemberNoteRepository extends ApiService {
    public MemberNoteMapper memberNoteMapper;

    /**
     * Parser used by getMemberNoteList to read the list response.
     */
    public MemberNoteApi memberNoteApi;
    /**
     * Converter used both to build request bodies and to turn parsed list items into MemberNote
     * models.
     */
    public MemberNoteConverter mapper;

    public Single<ApiResponse> createMemberNote(MemberNote memberNote) {
        return executeApiRequest(
                new MemberNoteCreateRequest(
                        memberNote.clubId,
                        mapper.toBody(memberNote)
                )
        );
    }

    public Single<ApiResponse> updateMemberNote(MemberNote memberNote) {
        // The update path carries no note id, so the note is identified only by the note_id inside
        // the body.
        return executeApiRequest(
                new MemberNoteUpdateRequest(
                        memberNote.clubId,
                        mapper.toBody(memberNote)
                )
        );
    }

    public Single<List<MemberNote>> getMemberNoteList(ClubMemberQuery query) {
        // The note type is null, so the request sends an empty note_type value along with the
        // member id.
        return executeApiRequest(new MemberNoteRequest(query.clubId, query.memberId, null)).
                map(new ApiResponseMapper(memberNoteApi)).
                map(new ModelListMapper(mapper));
    }
}
