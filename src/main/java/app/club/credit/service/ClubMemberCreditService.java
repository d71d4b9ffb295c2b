package app.club.credit.service;

import app.api.response.ApiResponse;
import app.api.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.club.credit.ClubMemberCredit;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.body.ClubMemberCreditRequestBody;
import app.club.credit.parser.ClubMemberCreditResponseParser;
import app.club.credit.request.ClubMemberCreditBodyRequest;
import app.club.credit.request.ClubMemberCreditRequest;
import app.data.common.time.Timestamp;

import j1.w.c.Intrinsics;

import k2.i_2;

import java.util.List;

/**
 * The mapper and apiResponseParser fields must be injected before get or put is called. The
 * constructor leaves them null.
 */
public final class ClubMemberCreditService extends ApiService {

    public ClubMemberCreditMapper mapper;
    public ClubMemberCreditResponseParser apiResponseParser;

    public ClubMemberCreditService() {
        super();
    }

    public final i_2<List<ClubMemberCredit>> get(long clubId, long memberId) {
        // This reads the fields directly, so a missing parser or mapper goes on as null instead of
        // being rejected like in the getters.
        i_2<List<ClubMemberCredit>> observable = executeApiRequest(new ClubMemberCreditRequest(clubId, memberId))
                .b(new ApiResponseMapper(this.apiResponseParser))
                .b(new ModelListMapper(this.mapper));
        Intrinsics.a((Object) observable, "executeApiRequest(ClubMe\u2026lubMemberCredit>(mapper))");
        return observable;
    }

    public final ClubMemberCreditResponseParser getApiResponseParser() {
        ClubMemberCreditResponseParser clubMemberCreditResponseParser = this.apiResponseParser;
        if (clubMemberCreditResponseParser == null) {
            Intrinsics.b("apiResponseParser");
            throw null;
        }
        return clubMemberCreditResponseParser;
    }

    public final ClubMemberCreditMapper getMapper() {
        ClubMemberCreditMapper clubMemberCreditMapper = this.mapper;
        if (clubMemberCreditMapper == null) {
            Intrinsics.b("mapper");
            throw null;
        }
        return clubMemberCreditMapper;
    }

    /**
     * timestamp may be null, and then the body has no valid_until.
     */
    public final i_2<ApiResponse> put(ClubMemberCredit credit, int amount, String comment, Timestamp timestamp) {
        if (credit == null) {
            Intrinsics.a("credit");
            throw null;
        }
        // A null comment is rejected, even though the body itself would accept it.
        if (comment == null) {
            Intrinsics.a("note");
            throw null;
        }

        ClubMemberCreditMapper clubMemberCreditMapper = this.mapper;
        if (clubMemberCreditMapper == null) {
            Intrinsics.b("mapper");
            throw null;
        }
        // The mapper builds the body, including its client_id, so each call to put sends a new
        // client_id.
        ClubMemberCreditRequestBody requestBody = clubMemberCreditMapper.toCreditEntity(credit, amount, comment, timestamp);
        // The club id comes from the credit. The member id in the path comes from the body the
        // mapper built.
        i_2<ApiResponse> observable = executeApiRequest(new ClubMemberCreditBodyRequest(credit.clubId, requestBody));
        Intrinsics.a((Object) observable, "executeApiRequest(ClubMe\u2026dit.clubId, requestBody))");
        return observable;
    }

    /**
     * The setters reject null, while the static inject methods in the injector do not.
     */
    public final void setApiResponseParser(ClubMemberCreditResponseParser clubMemberCreditResponseParser) {
        if (clubMemberCreditResponseParser != null) {
            this.apiResponseParser = clubMemberCreditResponseParser;
        } else {
            Intrinsics.a("<set-?>");
            throw null;
        }
    }

    public final void setMapper(ClubMemberCreditMapper clubMemberCreditMapper) {
        if (clubMemberCreditMapper != null) {
            this.mapper = clubMemberCreditMapper;
        } else {
            Intrinsics.a("<set-?>");
            throw null;
        }
    }
}
