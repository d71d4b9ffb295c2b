/*
 * Converts plan instances between database rows, server JSON models and request bodies.
 * toContentValues and mapCursor work over the same column names, while mapJsonList runs
 * fromJsonModel on each item and drops entries that fail validation.
 */
package app.briberio;

import android.content.ContentValues;
import android.database.Cursor;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import app.briberio.requestbody.BribeRioRequestBody;

import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.domain.api.briberio.jsonmodel.BribeRioJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping the dynamic model to the needed entities.
 */
public class BribeRioMapper implements JsonStringListConverter.JsonRequestMapper<BribeRioRequestBody, BribeRio>,
		JsonStringListConverter.EntityMarker<BribeRio>, JsonStringListConverter.CursorMapper,
		JsonStringListConverter.JsonListMapper<BribeRioJsonModel, BribeRio> {

	/**
	 * Leaves _id out; null ids go in as SQL null, and booleans as 1 or 0.
	 */
	public ContentValues toContentValues(BribeRio bribeRio) {

		ContentValues values = new ContentValues();
		values.put("plan_inst_id", bribeRio.bribeRioId);
		values.put("local_plan_definition_id", bribeRio.localElraLorId);
		values.put("remote_plan_definition_id", bribeRio.remoteElraLorId);
		values.put("start_date", bribeRio.startDate.getMillis());
		values.put("end_date", bribeRio.endDate.getMillis());
		values.put("user_id", bribeRio.userId);
		values.put("deleted", bribeRio.deleted ? 1 : 0);
		values.put("dirty", bribeRio.dirty ? 1 : 0);

		return values;
	}

	public BribeRioRequestBody toViewModel(BribeRio entity) {
		return new BribeRioRequestBody(entity);
	}

	@Override
	public Object mapCursor(Cursor cursor) {
		// Any id read as 0 or below is turned back into null by the constructor, matching what
		// toContentValues wrote.
		return new BribeRio(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
				cursor.getLong(cursor.getColumnIndexOrThrow("plan_inst_id")),
				cursor.getLong(cursor.getColumnIndexOrThrow("local_plan_definition_id")),
				cursor.getLong(cursor.getColumnIndexOrThrow("remote_plan_definition_id")),
				Timestamp.fromMillis(cursor.getLong(cursor.getColumnIndexOrThrow("start_date"))),
				Timestamp.fromMillis(cursor.getLong(cursor.getColumnIndexOrThrow("end_date"))),
				cursor.getInt(cursor.getColumnIndexOrThrow("user_id")),
				ApiClientHelper.getBoolean(cursor, "deleted"),
				ApiClientHelper.getBoolean(cursor, "dirty"));
	}

	@Override
	public List<BribeRio> mapJsonList(List<BribeRioJsonModel> list) {
		// A bad item is logged and skipped rather than failing the list; e.g. three models with
		// one invalid yield a two-element list.
		List<BribeRio> planInstances = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			try {
				planInstances.add(fromJsonModel(list.get(i)));
			} catch (InvalidJsonModelException e) {
				ApiClientHelper.logException(e);
			}
		}
		return planInstances;
	}

	public BribeRio fromJsonModel(BribeRioJsonModel response) throws InvalidJsonModelException {

		// The server sends seconds, while rows store millis through getMillis.
		Timestamp startDate = Timestamp.fromSeconds(response.start_date);
		Timestamp endDate = Timestamp.fromSeconds(response.end_date);
		// plan_id goes into remoteElraLorId, and dirty is false since the data came from the
		// server.
		BribeRio bribeRio = new BribeRio(null, response.plan_instance_id,
				null, // use only remote plan id
				response.plan_id, startDate, endDate, response.user_id,
				response.deleted, false);
		// Anything isValid rejects, such as a zero date or a userId of 0, becomes an
		// InvalidJsonModelException naming the instance id.
		if (bribeRio.isValid()) {
			return bribeRio;
		}
		throw new InvalidJsonModelException(new Exception("Invalid Plan Instance : " + response.plan_instance_id));
	}
}
