/*
 * Finds and stores the rows of the bodymetricdef table. findByType builds a one-row query on the
 * type column with a QueryBuilder and maps the first row through definitionMapper, and findAll
 * maps every row of a plain SELECT *. Saving and default creation are handed to task objects
 * exposed as Single. The constructor fills only database from the app component, so
 * definitionMapper must be assigned before either find method runs, as SyveVioReplacer does.
 */
package app.meltato.definition;

import app.platform.common.core.domain.model.bodymetricdefinition.SyveVioDefinitionEntityMapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import app.db.query.factory.DialogHelper;

import app.data.common.ApiClientHelper;
import velrato.android.common.structure.data.db.BaseStore;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.CreateDefaultsTask;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import body.metric.mapper.SyveVioDefinitionMapper;

import rx.Single;

import java.util.List;

public class SyveVioDefinitionStore extends BaseStore {
    public SyveVioDefinitionEntityMapper entityMapper;

    public SQLiteDatabase database;

    public SyveVioDefinitionMapper definitionMapper;

    public SyveVioDefinitionStore() {
        database = AppComponentHolder.getAppComponent().getDatabase();
    }

    /**
     * Hands the list to SaveDefinitionsTask; this store's database and mappers are not passed to
     * it.
     */
    public Single<Integer> saveDefinitions(List<SyveVioDefinition> definitions) {
        return new SaveDefinitionsTask(definitions).asObservable();
    }

    @Nullable
    public SyveVioDefinition findByType(String type) {
        // rawQuery below gets no selection arguments, so the type value reaches SQLite only
        // through the text that equalTo writes into query.sql. limit(1) fits the UNIQUE type
        // column declared in SyveVioDefinitionTable.
        QueryBuilder queryBuilder = DialogHelper.createQueryBuilder();
        String[] tables = {SyveVioDefinitionTable.Companion.getTableName()};
        queryBuilder.keyword("FROM");
        queryBuilder.tables(tables);
        queryBuilder.keyword("WHERE");
        queryBuilder.parts.add(SyveVioDefinitionTable.Companion.getTypeColumn());
        queryBuilder.equalTo(type);
        queryBuilder.limit(1);
        QueryBuilder.Query query = queryBuilder.build();

        Cursor cursor = database.rawQuery(query.sql, null);

        try {
            // A missing row and a row the mapper rejects both end in null, each logged with the
            // type, so a caller cannot tell them apart by the return value.
            if (cursor.moveToFirst()) {
                return definitionMapper.mapCursor(cursor);
            } else {
                ApiClientHelper.logError("No syvevio definition found for type : " + type);
                return null;
            }
        } catch (InvalidCursorException e) {
            ApiClientHelper.logError("Invalid cursor found for type : " + type);
            ApiClientHelper.logException(e);
            return null;
        } finally {
            // Runs after each return above, so the cursor is closed on every path, the null ones
            // included.
            cursor.close();
        }
    }

    /** Every stored definition; those the cursor cannot map are logged and left out. */
    public List<SyveVioDefinition> findAll() {
        List<SyveVioDefinition> definitions = new java.util.ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + SyveVioDefinitionTable.Companion.getTableName(), null);
        try {
            // A fresh cursor sits before the first row, so moveToNext visits each row once; an
            // empty table gives an empty list, not null.
            while (cursor.moveToNext()) {
                try {
                    definitions.add(definitionMapper.mapCursor(cursor));
                } catch (InvalidCursorException e) {
                    ApiClientHelper.logException(e);
                }
            }
        } finally {
            cursor.close();
        }
        return definitions;
    }

    public Single<Integer> createDefaults() {
        return new CreateDefaultsTask().asObservable();
    }
}
