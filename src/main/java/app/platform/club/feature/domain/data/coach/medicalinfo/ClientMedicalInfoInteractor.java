/*
 * Holds a ClientRepository in a public field and has no methods.
 */
package app.platform.club.feature.domain.data.coach.medicalinfo;

import app.platform.club.feature.domain.data.coach.client.ClientRepository;

public class ClientMedicalInfoInteractor {
    public ClientRepository clientRepository;
}
