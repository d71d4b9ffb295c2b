/*
 * Maps body-metric definitions between three shapes: database cursor rows, JSON models from the
 * API, and ContentValues for writing back. mapCursor and toContentValues mirror each other column
 * by column, with booleans stored as 1 or 0. The unit type and increment are stored as their int
 * and float values and looked up again on reading. fromJsonModel converts one API model, and
 * mapJsonList applies it to a whole list, dropping models that fail conversion. Checked exceptions
 * raised inside the mappers are passed out unchanged through rethrow.
 */
package body.metric.mapper;

import app.meltato.definition.SyveVioDefinitionStore;
import app.platform.common.core.domain.measurement.DistanceConverter;
import app.platform.common.core.domain.measurement.UserUnitProvider;
import app.platform.common.core.domain.measurement.WeightConverter;
import velrato.android.common.structure.domain.UserDetails;
import android.content.ContentValues;
import android.database.Cursor;

import app.meltato.definition.SyveVioDefinitionTable;
import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.android.common.ui.increment.Increment;
import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.SyveVioDefinitionJsonModel;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyveVioDefinitionMapper implements JsonStringListConverter.CursorMapper<SyveVioDefinition>, JsonStringListConverter.JsonListMapper, JsonStringListConverter.EntityMarker<SyveVioDefinition> {
    public WeightConverter weightConverter;
    public DistanceConverter distanceConverter;
    public UserUnitProvider userUnitProvider;
    public SyveVioDefinitionStore syveVioDefinitionStore;
    public UserDetails userDetails;
    @Override
    public SyveVioDefinition mapCursor(Cursor cursor) throws InvalidCursorException {
        // The outer catch hands every throwable, including the declared InvalidCursorException, to
        // rethrow, which throws it again unchanged.
        try {
            SyveVioDefinition syveVioDefinition;
            // A null cursor is reported by parameter name and throws; the throw null after it is
            // not reached.
            if (cursor == null) {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                throw null;
            } else {
                try {
                    // the column names are inlined constants; the table getters are still invoked
                    SyveVioDefinitionTable.Companion.getTypeColumn();
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    SyveVioDefinitionTable.Companion.getNameColumn();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    SyveVioDefinitionTable.Companion.getUnitTypeColumn();
                    SyveVioDefinition.UnitType unitType = SyveVioDefinition.UnitType.getUnitTypeByInt(cursor.getInt(cursor.getColumnIndexOrThrow("unit_type")));
                    // A null lookup result throws here instead of reaching the constructor.
                    Intrinsics.checkExpressionValueIsNotNull(unitType, "UnitType.getUnitTypeByIn…or, Companion.UNIT_TYPE))");
                    SyveVioDefinitionTable.Companion.getUnitMetricColumn();
                    String unitMetric = cursor.getString(cursor.getColumnIndexOrThrow("unit_metric"));
                    SyveVioDefinitionTable.Companion.getUnitImperialColumn();
                    String unitImperial = cursor.getString(cursor.getColumnIndexOrThrow("unit_imperial"));
                    SyveVioDefinitionTable.Companion.getOrderColumn();
                    int order = cursor.getInt(cursor.getColumnIndexOrThrow("ord"));
                    SyveVioDefinitionTable.Companion.getMaxColumn();
                    int max = cursor.getInt(cursor.getColumnIndexOrThrow("max"));
                    SyveVioDefinitionTable.Companion.getIncrementColumn();
                    // toContentValues writes increment.value into this column, and
                    // getIncrementByValue turns the float back into an Increment; a null result
                    // fails the check below.
                    Increment incrementByValue = Increment.getIncrementByValue(cursor.getFloat(cursor.getColumnIndexOrThrow("increment")));
                    Intrinsics.checkExpressionValueIsNotNull(incrementByValue, "Increment.getIncrementBy…or, Companion.INCREMENT))");
                    SyveVioDefinitionTable.Companion.getProOnlyColumn();
                    // Boolean flags are read by column name through ApiClientHelper.getBoolean.
                    boolean proOnly = ApiClientHelper.getBoolean(cursor, "pro_only");
                    SyveVioDefinitionTable.Companion.getReadOnlyColumn();
                    boolean readOnly = ApiClientHelper.getBoolean(cursor, "read_only");
                    // The constructor arguments are positional: order comes before max, and
                    // proOnly before readOnly.
                    syveVioDefinition = new SyveVioDefinition(type, name, unitType, unitMetric, unitImperial, order, max, incrementByValue, proOnly, readOnly);
                } catch (SyveVioDefinition.UnitType.UnsupportedUnitType e) {
                    // An unsupported unit type is printed and wrapped, so callers of mapCursor see
                    // a single checked exception type for a bad row.
                    e.printStackTrace();
                    throw new InvalidCursorException(e);
                }
                return syveVioDefinition;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SyveVioDefinition fromJsonModel(SyveVioDefinitionJsonModel syveVioDefinitionJsonModel) {
        // InvalidJsonModelException is not declared here; the outer catch and rethrow let it
        // escape, which is why mapJsonList can catch it.
        try {
            SyveVioDefinition syveVioDefinition;
            // A null model fails the parameter check under the name jsonModel.
            if (syveVioDefinitionJsonModel == null) {
                Intrinsics.checkNotNullParameter(syveVioDefinitionJsonModel, "jsonModel");
                throw null;
            } else {
                try {
                    String type = syveVioDefinitionJsonModel.type;
                    String name = syveVioDefinitionJsonModel.name;
                    SyveVioDefinition.UnitType unitType = SyveVioDefinition.UnitType.getUnitTypeByInt(syveVioDefinitionJsonModel.unit_type);
                    Intrinsics.checkExpressionValueIsNotNull(unitType, "UnitType.getUnitTypeByInt(type)");
                    String unitMetric = syveVioDefinitionJsonModel.unit_metric;
                    Increment increment = Increment.getIncrementByValue(syveVioDefinitionJsonModel.increment);
                    Intrinsics.checkExpressionValueIsNotNull(increment, "Increment.getIncrementByValue(increment)");
                    // Only a value of exactly 1 counts as true. For example, pro_only 1 and
                    // read_only 0 give proOnly true and readOnly false, and a value of 2 would
                    // also give false.
                    syveVioDefinition = new SyveVioDefinition(type, name, unitType, unitMetric, syveVioDefinitionJsonModel.unit_imperial, syveVioDefinitionJsonModel.order, syveVioDefinitionJsonModel.max, increment, syveVioDefinitionJsonModel.pro_only == 1, syveVioDefinitionJsonModel.read_only == 1);
                } catch (SyveVioDefinition.UnitType.UnsupportedUnitType e) {
                    // Unlike mapCursor, the failure is not printed here; mapJsonList logs it.
                    throw new InvalidJsonModelException(e);
                }
                return syveVioDefinition;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ContentValues toContentValues(SyveVioDefinition syveVioDefinition) {
        // Writes the same ten columns that mapCursor reads, so a written row can be read back. A
        // null definition falls through to the parameter check below and throws.
        if (syveVioDefinition != null) {
            ContentValues contentValues = new ContentValues();
            SyveVioDefinitionTable.Companion.getTypeColumn();
            contentValues.put("type", syveVioDefinition.type);
            SyveVioDefinitionTable.Companion.getNameColumn();
            contentValues.put("name", syveVioDefinition.name);
            SyveVioDefinitionTable.Companion.getUnitTypeColumn();
            Intrinsics.checkExpressionValueIsNotNull(syveVioDefinition.unitType, "syveVioDefinition.unitType");
            // Stored as the unit type's int value, the form that getUnitTypeByInt takes when
            // reading.
            contentValues.put("unit_type", Integer.valueOf(syveVioDefinition.unitType.getValue()));
            SyveVioDefinitionTable.Companion.getUnitMetricColumn();
            contentValues.put("unit_metric", syveVioDefinition.unitMetric);
            SyveVioDefinitionTable.Companion.getUnitImperialColumn();
            contentValues.put("unit_imperial", syveVioDefinition.unitImperial);
            SyveVioDefinitionTable.Companion.getOrderColumn();
            contentValues.put("ord", Integer.valueOf(syveVioDefinition.order));
            SyveVioDefinitionTable.Companion.getMaxColumn();
            contentValues.put("max", Integer.valueOf(syveVioDefinition.max));
            SyveVioDefinitionTable.Companion.getIncrementColumn();
            Intrinsics.checkExpressionValueIsNotNull(syveVioDefinition.increment, "syveVioDefinition.increment");
            contentValues.put("increment", Float.valueOf(syveVioDefinition.increment.value));
            SyveVioDefinitionTable.Companion.getProOnlyColumn();
            contentValues.put("pro_only", Integer.valueOf(syveVioDefinition.isProOnly ? 1 : 0));
            SyveVioDefinitionTable.Companion.getReadOnlyColumn();
            // The read_only column is filled from isPreset, each flag stored as 1 for true and 0
            // for false.
            contentValues.put("read_only", Integer.valueOf(syveVioDefinition.isPreset ? 1 : 0));
            return contentValues;
        }
        Intrinsics.checkNotNullParameter(null, "syveVioDefinition");
        throw null;
    }

    /**
     * A model that fails conversion is logged and dropped, so the result can be shorter than the
     * input while keeping the input order. An empty list gives an empty list. An element that is
     * not a SyveVioDefinitionJsonModel throws ClassCastException, which is not caught.
     */
    @Override
    public List mapJsonList(List list) {
        // A null list falls through to the parameter check at the end and throws under the name
        // jsonModels.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Reset on every pass so that a model failing conversion cannot re-add the
                // previous element.
                SyveVioDefinition syveVioDefinition = null;
                try {
                    // fromJsonModel throws this checked exception without declaring it
                    if (false) {
                        throw (InvalidJsonModelException) null;
                    }
                    // Example: three models where the second has an unsupported unit type give a
                    // two-element list holding the first and third, plus one logged exception.
                    syveVioDefinition = fromJsonModel((SyveVioDefinitionJsonModel) it.next());
                } catch (InvalidJsonModelException e) {
                    ApiClientHelper.logException(e);
                }
                if (syveVioDefinition != null) {
                    arrayList.add(syveVioDefinition);
                }
            }
            return arrayList;
        }
        Intrinsics.checkNotNullParameter(null, "jsonModels");
        throw null;
    }

    // rethrows any throwable without having to declare checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable leaves as itself. Callers write
        // throw rethrow(...) only so the compiler sees the branch end, and the RuntimeException
        // return type is never produced.
        throw (T) thrown;
    }
}
