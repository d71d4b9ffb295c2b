/*
 * Reads and writes a club member's credit through the inherited executeApiRequest. get sends a
 * ClubMemberCreditRequest and turns the reply into ClubMemberCredit models in two steps, the
 * parser first and the mapper second. put lets the mapper build the request body and returns the
 * unparsed ApiResponse. mapper and apiResponseParser are set after construction, by
 * ClubMemberCreditServiceFactory or the members injector, so both must be in place before either
 * call.
 */
package app.club.credit.service;

import app.api.response.ApiResponse;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.club.credit.ClubMemberCredit;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.body.ClubMemberCreditRequestBody;
import app.club.credit.parser.ClubMemberCreditResponseParser;
import app.club.credit.request.ClubMemberCreditBodyRequest;
import app.club.credit.request.ClubMemberCreditRequest;
import app.data.common.time.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;

public final class ClubMemberCreditService extends ApiService {

    /**
     * Used by both get, which maps parsed models to ClubMemberCredit, and put, which builds the
     * request body from a credit.
     */
    public ClubMemberCreditMapper mapper;
    public ClubMemberCreditResponseParser apiResponseParser;

    public ClubMemberCreditService() {
        super();
    }

    public final Single<List<ClubMemberCredit>> get(long clubId, long memberId) {
        // The order matters: the parser-backed ApiResponseMapper runs first, so ModelListMapper
        // receives what the parser produced and yields the List<ClubMemberCredit>.
        Single<List<ClubMemberCredit>> observable = executeApiRequest(new ClubMemberCreditRequest(clubId, memberId))
                .map(new ApiResponseMapper(this.apiResponseParser))
                .map(new ModelListMapper(this.mapper));
        Intrinsics.checkNotNullExpressionValue(observable, "executeApiRequest(ClubMe\u2026lubMemberCredit>(mapper))");
        return observable;
    }

    public final ClubMemberCreditResponseParser getApiResponseParser() {
        ClubMemberCreditResponseParser clubMemberCreditResponseParser = this.apiResponseParser;
        if (clubMemberCreditResponseParser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }
        return clubMemberCreditResponseParser;
    }

    public final ClubMemberCreditMapper getMapper() {
        ClubMemberCreditMapper clubMemberCreditMapper = this.mapper;
        if (clubMemberCreditMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        return clubMemberCreditMapper;
    }

    public final Single<ApiResponse> put(ClubMemberCredit credit, int amount, String comment, Timestamp timestamp) {
        if (credit == null) {
            Intrinsics.checkNotNullParameter(credit, "credit");
            throw null;
        }
        // A null comment is refused here and reported under the name note, even though the body
        // itself would send an empty notes value for null.
        if (comment == null) {
            Intrinsics.checkNotNullParameter(comment, "note");
            throw null;
        }

        ClubMemberCreditMapper clubMemberCreditMapper = this.mapper;
        if (clubMemberCreditMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        ClubMemberCreditRequestBody requestBody = clubMemberCreditMapper.toCreditEntity(credit, amount, comment, timestamp);
        // Only the club id is passed separately. The member id travels inside the body, where the
        // request reads it for its path.
        Single<ApiResponse> observable = executeApiRequest(new ClubMemberCreditBodyRequest(credit.clubId, requestBody));
        Intrinsics.checkNotNullExpressionValue(observable, "executeApiRequest(ClubMe\u2026dit.clubId, requestBody))");
        return observable;
    }

    /**
     * Refuses null, unlike the members injector's static helpers, which assign the field directly.
     */
    public final void setApiResponseParser(ClubMemberCreditResponseParser clubMemberCreditResponseParser) {
        if (clubMemberCreditResponseParser != null) {
            this.apiResponseParser = clubMemberCreditResponseParser;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setMapper(ClubMemberCreditMapper clubMemberCreditMapper) {
        if (clubMemberCreditMapper != null) {
            this.mapper = clubMemberCreditMapper;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}
