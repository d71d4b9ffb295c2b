/*
 * Holds a ClientRepository and a MedicalInfoMapper as public fields, with no methods.
 */
package app.platform.club.feature.domain.data.coach.medicalinfo;

import app.platform.club.feature.domain.data.coach.client.ClientRepository;
import app.platform.club.feature.domain.model.coach.medicalinfo.MedicalInfoMapper;

public class ClientMedicalInfoRepository {
    public ClientRepository clientRepository;
    public MedicalInfoMapper medicalInfoMapper;
}
