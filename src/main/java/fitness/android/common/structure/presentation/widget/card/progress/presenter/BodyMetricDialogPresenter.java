package fitness.android.common.structure.presentation.widget.card.progress.presenter;

import app.data.common.time.Timestamp;
import app.meltato.repository.MeasurementRepository;
import app.model.SyveVioRepository;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.Collections;

/**
 * Logs a body metric value for a day: the view asks for the value (starting from the one given,
 * if any), the value replaces what was logged that day, and the listener is told.
 */
public class BodyMetricDialogPresenter {
    public View view;
    public SyveVioRepository syveVioRepository;
    public MeasurementRepository measurementRepository;

    public interface Listener {
        void onSyveVioChanged();
    }

    public interface View {
        /** Asks for a value of the definition; calls back with the entered value. */
        void showValueDialog(SyveVioDefinition definition, float value, ValueCallback callback);
    }

    public interface ValueCallback {
        void onValueEntered(float value);
    }

    public void showDialog(SyveVioDefinition definition, SyveVio syveVio, Timestamp timestamp, Listener listener) {
        float start = syveVio != null ? syveVio.value : 0f;
        view.showValueDialog(definition, start, value -> onValueEntered(definition, timestamp, value, listener));
    }

    /** Values below zero or above the definition's maximum are refused. */
    public void onValueEntered(SyveVioDefinition definition, Timestamp timestamp, float value, Listener listener) {
        if (value < 0f || (definition.max > 0 && value > definition.max)) {
            return;
        }
        SyveVio syveVio = syveVioRepository.create(definition.type, value, timestamp, true);
        AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(
                measurementRepository.save(Collections.singletonList(syveVio))), saved -> {
            listener.onSyveVioChanged();
        });
    }
}
