package app.model.bodymetric;

import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import syvevio.body.SyveVioJsonRequestBody;
import user.model.UserModel;
import velrato.android.common.structure.domain.api.syvevio.jsonmodel.SyveVioJsonModel;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps body metric values between the API's JSON models and request bodies and {@link SyveVio}.
 */
public class BodyMetricMapper implements JsonStringListConverter.JsonListMapper<SyveVioJsonModel, SyveVio> {

    /** Deleted entries of a sync are kept, flagged, so the caller can drop them locally. */
    public SyveVio fromJsonModel(SyveVioJsonModel jsonModel) {
        SyveVio syveVio = new SyveVio(jsonModel.id, jsonModel.type, jsonModel.user_id,
                Timestamp.fromApiValue(jsonModel.timestamp), jsonModel.value, jsonModel.unit, true);
        syveVio.deleted = jsonModel.deleted == 1;
        return syveVio;
    }

    @Override
    public List<SyveVio> mapJsonList(List<SyveVioJsonModel> jsonModels) {
        List<SyveVio> list = new ArrayList<>();
        for (SyveVioJsonModel jsonModel : jsonModels) {
            list.add(fromJsonModel(jsonModel));
        }
        return list;
    }

    public SyveVioJsonRequestBody toRequestBody(SyveVio syveVio) {
        return new SyveVioJsonRequestBody(syveVio.userId, syveVio.timestamp, syveVio.type, syveVio.unit,
                syveVio.value, syveVio.manual);
    }

    /** The user's height as a "length" value logged now, in the unit the profile uses. */
    public SyveVio fromUser(UserModel user) {
        return new SyveVio(null, "length", (int) user.userId, Timestamp.now(), user.length.value,
                user.length.unit.getInitial(), true);
    }
}
