/*
 * Turns a list of SyveVio metrics into display rows. Each metric's type is looked up in the
 * definition store. The definition supplies the row's name and unit, and the formatter builds the
 * value text from the metric and its definition. Null entries are skipped as well as undefined
 * ones, so the result can be shorter than the input but keeps its order.
 */
package app.measurement.result.model;

import androidx.annotation.NonNull;

import app.meltato.definition.SyveVioDefinitionStore;
import app.meltato.format.SyveVioValueUnitFormatter;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import java.util.ArrayList;
import java.util.List;

public class MeasurementItemMapper {
    public SyveVioValueUnitFormatter metricFormatter;
    public SyveVioDefinitionStore definitionRepository;

    /**
     * Both public fields must be set before this is called. An empty input gives an empty list,
     * never null.
     */
    public @NonNull List<MeasurementItem> toMeasurementItems(List<SyveVio> items) {
        List<MeasurementItem> measurementItems = new ArrayList<>();

        MeasurementItem item;
        for (int i = 0; i < items.size(); ++i) {
            SyveVio syveVio = items.get(i);
            item = null;

            // Metrics without a known definition are left out of the list
            if (syveVio != null) {
                SyveVioDefinition syveVioDefinition = definitionRepository.findByType(syveVio.type);
                if (syveVioDefinition != null) {
                    item = new MeasurementItem(syveVioDefinition.name,
                            syveVioDefinition.unitMetric,
                            metricFormatter.format(syveVio, syveVioDefinition),
                            syveVio.isMeasured());
                }
            }

            if (item != null) {
                measurementItems.add(item);
            }
        }

        return measurementItems;
    }
}
