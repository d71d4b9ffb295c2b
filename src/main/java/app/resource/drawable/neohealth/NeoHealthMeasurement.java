/*
 * Holds one scale reading as immutable fields. The constructor takes seven raw values and derives
 * fat mass, fat-free mass, muscle mass and bone share from them. Only those seven values travel
 * through a Parcel, and the rest are recomputed on the receiving side.
 */
package app.resource.drawable.neohealth;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.unit.WeightUnit;
import app.data.common.model.Weight;

/**
 * One reading of the Onyx smart scale: masses in kilograms, shares in percent, the visceral fat
 * level and the daily calorie advice in kcal.
 */
public class NeoHealthMeasurement implements Parcelable {
    public final Weight weight;
    public final float fat;
    public final float bodyWater;
    public final Weight boneMass;
    public final float boneMassPercent;
    public final float dailyCalorieAdvice;
    public final Weight fatFreeMass;
    public final Weight fatMass;
    public final Weight muscleMass;
    public final float musclePercent;
    public final float visceral;

    public NeoHealthMeasurement(float weightKg, float fat, float bodyWater, float boneMassKg, float musclePercent,
                                float visceral, float dailyCalorieAdvice) {
        this.weight = new Weight(weightKg, WeightUnit.KG);
        this.fat = fat;
        this.bodyWater = bodyWater;
        this.boneMass = new Weight(boneMassKg, WeightUnit.KG);
        this.musclePercent = musclePercent;
        this.visceral = visceral;
        this.dailyCalorieAdvice = dailyCalorieAdvice;
        // Shares are percentages of body weight. For example, 80 kg at 25% fat gives 20 kg fat
        // mass and 60 kg fat-free mass, and 40% muscle gives 32 kg muscle mass.
        float fatMassKg = weightKg * fat / 100f;
        this.fatMass = new Weight(fatMassKg, WeightUnit.KG);
        this.fatFreeMass = new Weight(weightKg - fatMassKg, WeightUnit.KG);
        this.muscleMass = new Weight(weightKg * musclePercent / 100f, WeightUnit.KG);
        // A zero or negative weight yields 0 instead of being divided by; 3.2 kg of bone in 80 kg
        // gives 4%.
        this.boneMassPercent = weightKg > 0f ? boneMassKg * 100f / weightKg : 0f;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's parameter order, because the creator passes
        // the reads straight into it.
        dest.writeFloat(weight.value);
        dest.writeFloat(fat);
        dest.writeFloat(bodyWater);
        dest.writeFloat(boneMass.value);
        dest.writeFloat(musclePercent);
        dest.writeFloat(visceral);
        dest.writeFloat(dailyCalorieAdvice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NeoHealthMeasurement> CREATOR = new Creator<NeoHealthMeasurement>() {
        @Override
        public NeoHealthMeasurement createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the seven reads fill the parameters in
            // the order they were written.
            return new NeoHealthMeasurement(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(),
                    in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public NeoHealthMeasurement[] newArray(int size) {
            return new NeoHealthMeasurement[size];
        }
    };
}
