package app.member.history;

import fitness.android.app.main.feature.club.member.credit.history.EditHistoryItem;
import fitness.android.app.main.feature.club.member.credit.history.EditHistoryMapper;
import app.api.rx.ModelListMapper;
import fitness.android.common.data.base.api.service.ApiService;
import fitness.android.common.data.base.parser.ApiResponseMapper;
import fitness.android.common.data.base.time.Timestamp;
import app.club.credit.history.ClubMemberCreditHistoryParser;
import app.club.credit.request2.ClubMemberCreditHistoryRequest;
import sync.elralor.download.AppComponentHolder;
import k2.i_2;

import java.util.List;

public final class EditHistoryUseCase extends ApiService {
    public ClubMemberCreditHistoryParser apiResponseParser;
    public EditHistoryMapper mapper;

    /**
     * Fetches one member's credit edit history from timestampFrom onward, parses the response,
     * then maps each item to an EditHistoryItem.
     */
    public final i_2<List<EditHistoryItem>> getEditHistory(long clubId, long memberId, String serviceType, Timestamp timestampFrom) {
        // A null serviceType or timestampFrom never reaches the request; the method throws
        // instead.
        if (serviceType == null) {
            j1.w.c.i_2.a("serviceType");
            throw null;
        }
        if (timestampFrom == null) {
            j1.w.c.i_2.a("timestampFrom");
            throw null;
        }
        // Parsing has to run before the list mapper, which works on the parsed items.
        i_2 b = executeApiRequest(new ClubMemberCreditHistoryRequest(clubId, memberId, serviceType, timestampFrom)).b(new ApiResponseMapper(apiResponseParser)).b(new ModelListMapper(mapper));
        j1.w.c.i_2.a((Object) b, "executeApiRequest(ClubMe…editHistoryItem>(mapper))");
        return AppComponentHolder.wrap(b);
    }
}
