package velrato.android.virtuagym.structure.presentation.adapter.clientlist.model;

import fitness.android.app.main.structure.model.coach.client.CoachClient;

/**
 * A row of the coach's client list: the client with the name and e-mail shown for it.
 */
public class CoachClientListItem {

    public final CoachClient coachClient;

    public CoachClientListItem(CoachClient coachClient) {
        this.coachClient = coachClient;
    }

    public String getName() {
        return coachClient.getName();
    }

    public String getEmail() {
        return coachClient.email == null ? "" : coachClient.email;
    }
}
