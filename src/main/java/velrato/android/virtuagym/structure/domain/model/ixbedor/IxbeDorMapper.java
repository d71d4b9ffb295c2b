package velrato.android.virtuagym.structure.domain.model.ixbedor;

import android.content.ContentValues;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

/**
 * A booked club event from the API as a row of the "clubevent" table (times in epoch seconds).
 */
public class IxbeDorMapper {

    public ContentValues toContentValues(IxbeDorJsonModel model) {
        ContentValues values = new ContentValues();
        values.put("event_id", model.guid);
        values.put("club_id", model.club_id);
        values.put("name", model.name);
        values.put("start_time", toSeconds(model.start));
        values.put("end_time", toSeconds(model.end));
        values.put("location", model.location);
        values.put("joined", model.joined ? 1 : 0);
        return values;
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's zone; missing or unreadable text gives 0. */
    static long toSeconds(String value) {
        if (value == null || value.isEmpty()) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value).getTime() / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
