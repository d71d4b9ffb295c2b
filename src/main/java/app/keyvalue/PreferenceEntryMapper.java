/*
 * Converts preference entries between database cursor rows and ContentValues for writing.
 * mapCursor reads the id, value, type and name columns and turns the stored type id back into a
 * PreferenceType through fromId. toContentValues writes value, name and the type's id, so both
 * directions use the same type encoding.
 */
package app.keyvalue;

import android.content.ContentValues;
import android.database.Cursor;

import app.data.common.JsonStringListConverter;
import app.data.common.preference.PreferenceType;
import app.data.common.time.Timestamp;
import app.keyvalue.db.PreferenceEntryTable;

public class PreferenceEntryMapper extends JsonStringListConverter implements JsonStringListConverter.CursorMapper, JsonStringListConverter.EntityMarker<PreferenceEntry> {
    @Override
    public Object mapCursor(Cursor cursor) {
        // the column names are inlined constants; the table getters are still invoked
        PreferenceEntryTable.Companion.getIdColumn();
        Long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        PreferenceEntryTable.Companion.getValueColumn();
        String value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
        PreferenceEntryTable.Companion.getTypeColumn();
        PreferenceType type = PreferenceType.fromId(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        PreferenceEntryTable.Companion.getNameColumn();
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        return new PreferenceEntry(id, value, type, name);
    }

    /**
     * No id is written. The timestamp column is set to the current time on every call, so each row
     * records when its values were built.
     */
    public ContentValues toContentValues(PreferenceEntry preferenceEntry) {
        ContentValues contentValues = new ContentValues();
        PreferenceEntryTable.Companion.getValueColumn();
        contentValues.put("value", preferenceEntry.value);
        PreferenceEntryTable.Companion.getTypeColumn();
        contentValues.put("type", preferenceEntry.type.getId());
        PreferenceEntryTable.Companion.getNameColumn();
        contentValues.put("name", preferenceEntry.name);
        PreferenceEntryTable.Companion.getTimestampColumn();
        contentValues.put("timestamp", Long.valueOf(Timestamp.now().getMillis()));
        return contentValues;
    }
}
