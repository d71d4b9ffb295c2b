package model.heartrate;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel.HeartRateJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads and writes the JSON array of heart-rate samples ({@code [{"hr":..,"ts":..}]}) that the
 * server keeps as the tracked device data of an activity.
 */
public class HeartRateJsonParser {

    @Inject
    public HeartRateJsonParser() {
    }

    /** An empty or missing string gives an empty list; malformed JSON throws. */
    public List<HeartRate> parse(String json) throws IOException {
        if (json == null || json.trim().isEmpty()) {
            return Collections.emptyList();
        }
        List<HeartRateJsonModel> models = LoganSquare.parseList(json, HeartRateJsonModel.class);
        List<HeartRate> heartRates = new ArrayList<>(models.size());
        for (HeartRateJsonModel model : models) {
            heartRates.add(new HeartRate(model.hr, model.ts));
        }
        return heartRates;
    }

    public String toJson(List<HeartRate> heartRates) {
        List<HeartRateJsonModel> models = new ArrayList<>();
        if (heartRates != null) {
            for (HeartRate heartRate : heartRates) {
                HeartRateJsonModel model = new HeartRateJsonModel();
                model.hr = heartRate.bpm;
                model.ts = heartRate.timestamp;
                models.add(model);
            }
        }
        try {
            return LoganSquare.serialize(models, HeartRateJsonModel.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
