package velrato.android.common.structure.data.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import rx.functions.Func1;

/**
 * Maps every row of a cursor to an entity and closes the cursor; rows the mapper rejects are
 * logged and left out.
 */
public class EntitiesFunction<Entity> implements Func1<Cursor, List<Entity>> {

    private final JsonStringListConverter.CursorMapper<Entity> mapper;

    public EntitiesFunction(JsonStringListConverter.CursorMapper<Entity> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<Entity> call(Cursor cursor) {
        List<Entity> entities = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                try {
                    entities.add(mapper.mapCursor(cursor));
                } catch (InvalidCursorException e) {
                    ApiClientHelper.logException(e);
                }
            }
        } finally {
            cursor.close();
        }
        return entities;
    }
}
