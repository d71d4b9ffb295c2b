package app.coach.client.provider;

import coach.client.request.CoachClientRequest;
import fitness.android.app.main.structure.model.coach.client.ClientMapper;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.rx.ModelListMapper;
import app.api.pagination.CursorPaginatedRequest;
import fitness.android.common.data.base.api.response.ApiResponse;
import fitness.android.common.data.base.api.service.ApiService;
import fitness.android.common.data.base.parser.ApiResponseMapper;
import k2.i_2;
import k2.s.e.l;

import java.util.ArrayList;
import java.util.List;

public class ClientListUseCase extends ApiService {
    public CoachClientRequest clientListMapper;
    public ClientMapper clientMapper;

    /**
     * Pager for the coach's client list. offset and limit hold the position given to getClients.
     */
    public class ClientPager extends CursorPaginatedRequest<CoachClient> implements i_2.g<List<CoachClient>> {
        public int limit;
        public long offset;

        public ClientPager(long j, int i2) {
            new ArrayList();
            this.offset = j;
            this.limit = i2;
        }

        @Override
        public i_2<List<CoachClient>> parseResponse(ApiResponse apiResponse) {
            // Parses the response with clientListMapper, then maps each item to a CoachClient with
            // clientMapper. The order matters.
            return new l(apiResponse).b(new ApiResponseMapper(ClientListUseCase.this.clientListMapper)).b(new ModelListMapper(ClientListUseCase.this.clientMapper));
        }
    }

    public i_2<List<CoachClient>> getClients(long j, int i2) {
        // Each call builds a new pager starting at offset j with limit i2.
        return new i_2<>(new ClientPager(j, i2));
    }
}
