/*
 * Holds a client mapper in a public field and has no methods.
 */
package app.platform.club.feature.domain.data.coach.client;

import fitness.android.app.main.structure.model.coach.client.ClientMapper;

public class ClientSyncRepository {
    public ClientMapper clientMapper;
}
