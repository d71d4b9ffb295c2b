/*
 * Copies each field of a medical info JSON model into a new MedicalInfo, turning the created and
 * edit times from milliseconds into timestamps. The list method applies the same mapping to every
 * element and keeps the input order.
 */
package app.android.main.structure.domain.model.coach.medical;

import java.util.ArrayList;
import java.util.List;

import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;

/**
 * Maps medical info from the API (timestamps in milliseconds) to MedicalInfo.
 */
public class MedicalInfoConverter implements JsonStringListConverter.JsonListMapper<MedicalInfoJsonModel, MedicalInfo> {

    public MedicalInfo map(MedicalInfoJsonModel jsonModel) {
        MedicalInfo medicalInfo = new MedicalInfo();
        medicalInfo.medicalInfoId = jsonModel.medical_info_id;
        medicalInfo.memberId = jsonModel.member_id;
        medicalInfo.clubId = jsonModel.club_id;
        medicalInfo.type = jsonModel.type;
        medicalInfo.value = jsonModel.value;
        // Both times go through fromMillis, so a JSON value in seconds would land near the start
        // of the epoch.
        medicalInfo.timestampCreated = Timestamp.fromMillis(jsonModel.timestamp_created);
        medicalInfo.timestampEdit = Timestamp.fromMillis(jsonModel.timestamp_edit);
        return medicalInfo;
    }

    @Override
    public List<MedicalInfo> mapJsonList(List<MedicalInfoJsonModel> jsonModels) {
        // A new list is built on each call, so an empty input gives an empty list and the caller
        // may change the result.
        List<MedicalInfo> list = new ArrayList<>();
        for (MedicalInfoJsonModel jsonModel : jsonModels) {
            list.add(map(jsonModel));
        }
        return list;
    }
}
