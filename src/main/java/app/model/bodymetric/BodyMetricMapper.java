package app.model.bodymetric;

import android.content.ContentValues;

import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import syvevio.body.SyveVioJsonRequestBody;
import user.model.UserModel;
import velrato.android.common.structure.domain.api.syvevio.jsonmodel.SyveVioJsonModel;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.domain.model.syvevio.SyveVioFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps body metric values between the API's JSON models and request bodies and {@link SyveVio}.
 */
public class BodyMetricMapper implements JsonStringListConverter.JsonListMapper<SyveVioJsonModel, SyveVio> {

    public SyveVioFactory factory;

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

    /** A row of the "meltato" table; a value without a server id is dirty until it is synced. */
    public ContentValues toContentValues(SyveVio syveVio) {
        SyveVioColumns.Companion columns = SyveVioColumns.Companion;
        ContentValues values = new ContentValues();
        values.put(columns.getMetricId(), syveVio.metricId);
        values.put(columns.getType(), syveVio.type);
        values.put(columns.getUserId(), syveVio.userId);
        values.put(columns.getValue(), syveVio.value);
        values.put(columns.getUnit(), syveVio.unit);
        values.put(columns.getTimestamp(), syveVio.timestamp.getDatabaseValue());
        values.put(columns.getModified(), System.currentTimeMillis());
        values.put(columns.getDirty(), syveVio.metricId == null ? 1 : 0);
        values.put(columns.getDeleted(), syveVio.deleted ? 1 : 0);
        values.put(columns.getManual(), syveVio.manual ? 1 : 0);
        return values;
    }
}
