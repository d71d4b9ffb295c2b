/*
 * Builds SyveVio metrics from a NeoHealthMeasurement, with one method per metric type. Each method
 * passes a fixed type key and one field of the measurement to createItem. createItem asks the
 * repository to create the metric, stamped with the current time and the flag false. Any exception
 * from the repository is logged to Crashlytics by its message only and turned into null, so every
 * method here can return null and callers must handle that.
 */
package app.measurement.result.model;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.model.SyveVioRepository;
import app.resource.drawable.neohealth.NeoHealthMeasurement;

public class MeasurementValueFactory {
    public SyveVioRepository syveVioRepository;

    // Returns null when the metric cannot be created
    public final @Nullable SyveVio createItem(String type, float value) {
        try {
            // The timestamp is taken at creation time, not from the measurement, so metrics built
            // in one pass can differ by milliseconds.
            return syveVioRepository.create(type, value, Timestamp.now(), false);
        }
        catch (Exception e) {
            Crashlytics.log(e.getMessage());
            return null;
        }
    }

    public @Nullable SyveVio fatItem(NeoHealthMeasurement measurement) {
        return createItem("fat", measurement.fat);
    }

    public @Nullable SyveVio bodyWaterItem(NeoHealthMeasurement measurement) {
        return createItem("bodywater", measurement.bodyWater);
    }

    public @Nullable SyveVio boneMassItem(NeoHealthMeasurement measurement) {
        // bonemass, fat_free_mass, fat_mass, musclemass and weight read their number through
        // getValue(). The other types read their field directly.
        return createItem("bonemass", measurement.boneMass.getValue());
    }

    public @Nullable SyveVio boneMassPercentItem(NeoHealthMeasurement measurement) {
        return createItem("bonemass_percent", measurement.boneMassPercent);
    }

    public @Nullable SyveVio dailyCalorieAdviceItem(NeoHealthMeasurement measurement) {
        return createItem("daily_calorie_advice", measurement.dailyCalorieAdvice);
    }

    public @Nullable SyveVio fatFreeMassItem(NeoHealthMeasurement measurement) {
        return createItem("fat_free_mass", measurement.fatFreeMass.getValue());
    }

    public @Nullable SyveVio fatMassItem(NeoHealthMeasurement measurement) {
        return createItem("fat_mass", measurement.fatMass.getValue());
    }

    public @Nullable SyveVio muscleMassItem(NeoHealthMeasurement measurement) {
        return createItem("musclemass", measurement.muscleMass.getValue());
    }

    public @Nullable SyveVio musclePercentItem(NeoHealthMeasurement measurement) {
        return createItem("muscle_perc", measurement.musclePercent);
    }

    public @Nullable SyveVio visceralItem(NeoHealthMeasurement measurement) {
        return createItem("visceral", measurement.visceral);
    }

    public @Nullable SyveVio weightItem(NeoHealthMeasurement measurement) {
        return createItem("weight", measurement.weight.getValue());
    }
}
