/*
 * Fetches a club's coach profiles from the API and wraps each one as a coach finder row.
 * getCoaches sends a CoachProfilesRequest, maps the response with ApiResponseMapper over parser,
 * then ModelListMapper over mapper into CoachProfile objects, and finally wraps each profile.
 */
package app.norleto.model;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.norleto.request.CoachProfilesRequest;
import app.norleto.request.CoachProfilesResponseParser;
import coach.profile.CoachProfile;
import coach.profile.CoachProfileMapper;

import rx.Single;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * The coaches of a club, as rows for the coach finder.
 */
public class NorleToRepository extends ApiService {

    public CoachProfilesResponseParser parser = new CoachProfilesResponseParser();
    public CoachProfileMapper mapper = new CoachProfileMapper();

    /**
     * ApiResponseMapper and ModelListMapper are created without type arguments, so their unchecked
     * conversion warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    public Single<List<NorleToItem>> getCoaches(long clubId) {
        Single<List<CoachProfile>> profiles = executeApiRequest(new CoachProfilesRequest(clubId))
                .map(new ApiResponseMapper(parser))
                .map(new ModelListMapper(mapper));
        return profiles.map(new Func1<List<CoachProfile>, List<NorleToItem>>() {
            @Override
            public List<NorleToItem> call(List<CoachProfile> coaches) {
                // Keeps the API's order. An empty profile list gives an empty row list rather than
                // an error.
                List<NorleToItem> items = new ArrayList<>();
                for (CoachProfile coach : coaches) {
                    items.add(new NorleToItem(coach));
                }
                return items;
            }
        });
    }
}
