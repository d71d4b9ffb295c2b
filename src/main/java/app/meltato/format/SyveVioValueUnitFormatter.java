package app.meltato.format;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.Locale;

/**
 * Formats a body metric value with as many decimals as its definition's step has (0.1 gives one,
 * 1 gives none), followed by its unit: "80.5 kg", "12 cm", or just "7" when it has none.
 */
public class SyveVioValueUnitFormatter {

    public String format(SyveVio syveVio, SyveVioDefinition definition) {
        int decimals = 0;
        if (definition.increment != null) {
            float step = definition.increment.value;
            while (decimals < 3 && Math.abs(step - Math.round(step)) > 1e-4f) {
                step *= 10f;
                decimals++;
            }
        }
        String value = String.format(Locale.getDefault(), "%." + decimals + "f", syveVio.value);
        String unit = syveVio.unit != null && !syveVio.unit.isEmpty() ? syveVio.unit : definition.unitMetric;
        return unit != null && !unit.isEmpty() ? value + " " + unit : value;
    }
}
