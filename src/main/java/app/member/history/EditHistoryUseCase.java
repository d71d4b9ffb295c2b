/*
 * Fetches a club member's credit edit history for one service type from a given time onward.
 * getEditHistory rejects a null serviceType or timestampFrom and sends a
 * ClubMemberCreditHistoryRequest. It then parses the response with apiResponseParser and maps each
 * item with mapper, so both fields must be set first.
 */
package app.member.history;

import app.credit.history.model.EditHistoryItem;
import fitness.android.app.main.feature.club.member.credit.history.EditHistoryMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.data.common.time.Timestamp;
import app.club.credit.history.ClubMemberCreditHistoryParser;
import app.club.credit.request2.ClubMemberCreditHistoryRequest;
import sync.elralor.download.AppComponentHolder;
import rx.Single;

import java.util.List;

public final class EditHistoryUseCase extends ApiService {
    public ClubMemberCreditHistoryParser apiResponseParser;
    public EditHistoryMapper mapper;

    public final Single<List<EditHistoryItem>> getEditHistory(long clubId, long memberId, String serviceType, Timestamp timestampFrom) {
        if (serviceType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceType, "serviceType");
            throw null;
        }
        if (timestampFrom == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampFrom, "timestampFrom");
            throw null;
        }
        Single b = executeApiRequest(new ClubMemberCreditHistoryRequest(clubId, memberId, serviceType, timestampFrom)).map(new ApiResponseMapper(apiResponseParser)).map(new ModelListMapper(mapper));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "executeApiRequest(ClubMe…editHistoryItem>(mapper))");
        // The mapped Single goes through AppComponentHolder.wrap before it is returned, so callers
        // receive the wrapped Single rather than the raw request chain.
        return AppComponentHolder.wrap(b);
    }
}
