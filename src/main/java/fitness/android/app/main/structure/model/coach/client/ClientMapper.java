/*
 * Turns client models from the API into CoachClient objects. map copies the fields of one model,
 * and mapJsonList applies it to each model in order.
 */
package fitness.android.app.main.structure.model.coach.client;

import app.data.common.JsonStringListConverter;
import velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the coach's client list from the API to CoachClient entities.
 */
public class ClientMapper implements JsonStringListConverter.JsonListMapper<CoachClientJsonModel, CoachClient> {

    public CoachClient map(CoachClientJsonModel jsonModel) {
        CoachClient client = new CoachClient();
        client.userId = jsonModel.user_id;
        client.memberId = jsonModel.member_id;
        client.clubId = jsonModel.club_id;
        // Only the value 1 counts as active; 0, 2 or any other number gives false.
        client.active = jsonModel.active == 1;
        client.firstName = jsonModel.firstname;
        client.lastName = jsonModel.lastname;
        client.email = jsonModel.email;
        return client;
    }

    @Override
    public List<CoachClient> mapJsonList(List<CoachClientJsonModel> jsonModels) {
        // The result has one client per model in input order, and it is empty for an empty list.
        List<CoachClient> clients = new ArrayList<>();
        for (CoachClientJsonModel jsonModel : jsonModels) {
            clients.add(map(jsonModel));
        }
        return clients;
    }
}
