/*
 * Builds a Single that yields one page of CoachClient objects for a given offset and limit.
 * getClients wraps a new ClientPager, and parseResponse runs the response first through
 * clientListMapper and then through clientMapper for each item. Both mapper fields belong to the
 * enclosing use case and must be set before any response is parsed.
 */
package app.coach.client.provider;

import coach.client.request.CoachClientRequest;
import fitness.android.app.main.structure.model.coach.client.ClientMapper;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.rx.ModelListMapper;
import app.api.pagination.CursorPaginatedRequest;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.ArrayList;
import java.util.List;

public class ClientListUseCase extends ApiService {
    public CoachClientRequest clientListMapper;
    public ClientMapper clientMapper;

    public class ClientPager extends CursorPaginatedRequest<CoachClient> implements Single.OnSubscribe<List<CoachClient>> {
        public int limit;
        public long offset;

        /**
         * j is kept as offset and i2 as limit, and neither is range-checked here.
         */
        public ClientPager(long j, int i2) {
            new ArrayList();
            this.offset = j;
            this.limit = i2;
        }

        @Override
        public Single<List<CoachClient>> parseResponse(ApiResponse apiResponse) {
            // The response is wrapped in a Single that emits it at once, so both mapping steps run
            // on whichever thread subscribes.
            return ScalarSynchronousSingle.create(apiResponse).map(new ApiResponseMapper(ClientListUseCase.this.clientListMapper)).map(new ModelListMapper(ClientListUseCase.this.clientMapper));
        }
    }

    public Single<List<CoachClient>> getClients(long j, int i2) {
        return Single.create(new ClientPager(j, i2));
    }
}
