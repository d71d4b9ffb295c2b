package velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.android.common.App;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.coach.client.request.ClientsRequest;
import app.db.coach.client.CoachClientRepository;
import coach.client.request.CoachClientRequest;
import fitness.android.app.main.structure.model.coach.client.ClientMapper;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.Single;
import rx.functions.Func1;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.structure.presentation.adapter.clientlist.model.CoachClientListItem;

/**
 * The coach's clients in the club the coach acts in, from the club's members API: page by page,
 * their count, and narrowed to a search text (name or e-mail) while a search is active.
 */
public class CoachClientListModel extends ApiService {

    public static final int PAGE_SIZE = 20;
    /** The most clients the count asks for in one answer. */
    static final int MAX_CLIENTS = 10000;

    public UserDetails userDetails;
    public CoachClientRepository dataMapper;
    public CoachClientRequest parser = new CoachClientRequest();
    public ClientMapper clientMapper = new ClientMapper();
    private String search;

    /** Page 1 is the first; a page holds at most PAGE_SIZE clients. */
    public Single<List<CoachClientListItem>> loadClients(int page) {
        String query = "page=" + page + (hasActiveSearch() ? "&query=" + Uri.encode(search) : "");
        return clients(query, PAGE_SIZE).map(new Func1<List<CoachClient>, List<CoachClientListItem>>() {
            @Override
            public List<CoachClientListItem> call(List<CoachClient> clients) {
                List<CoachClientListItem> items = new ArrayList<>();
                for (CoachClient client : clients) {
                    if (matchesSearch(client)) {
                        items.add(new CoachClientListItem(client));
                    }
                }
                return items;
            }
        });
    }

    /** How many clients the coach has, whatever the search. */
    public Single<Integer> getClients() {
        return clients(null, MAX_CLIENTS).map(new Func1<List<CoachClient>, Integer>() {
            @Override
            public Integer call(List<CoachClient> clients) {
                return clients.size();
            }
        });
    }

    /** A blank text ends the search. */
    public void setSearch(String text) {
        search = text == null || text.trim().isEmpty() ? null : text.trim();
    }

    public boolean hasActiveSearch() {
        return search != null;
    }

    private Single<List<CoachClient>> clients(String query, int maxResults) {
        // the coach's membership in the club acted in
        int coachId = (int) App.prefs.preferences.getLong("member.member_id", 0L);
        return executeApiRequest(new ClientsRequest(userDetails.getClubId(), coachId, query, maxResults))
                .map(new ApiResponseMapper<>(parser))
                .map(new ModelListMapper<>(clientMapper));
    }

    private boolean matchesSearch(CoachClient client) {
        if (!hasActiveSearch()) {
            return true;
        }
        String text = search.toLowerCase(Locale.ROOT);
        return client.getName().toLowerCase(Locale.ROOT).contains(text)
                || (client.email != null && client.email.toLowerCase(Locale.ROOT).contains(text));
    }
}
