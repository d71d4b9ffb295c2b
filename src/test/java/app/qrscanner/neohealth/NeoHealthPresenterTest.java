/*
 * Feeds raw scale payload strings to NeoHealthPresenter and collects every measurement it hands to
 * its view in a list. A well-formed payload must produce exactly one measurement with the expected
 * values, and malformed or empty payloads must add none.
 */
package app.qrscanner.neohealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.TestApplication;
import app.resource.drawable.neohealth.NeoHealthMeasurement;

/** The scale's QR payload: a readable code shows its measurement, a broken one shows nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NeoHealthPresenterTest {

    @Test
    public void scannedScaleCodeShowsItsMeasurement() {
        List<NeoHealthMeasurement> shown = new ArrayList<>();
        NeoHealthPresenter presenter = new NeoHealthPresenter();
        // The view is just the list's add method, so shown.size() counts every measurement the
        // presenter displays.
        presenter.onViewCreated(shown::add);

        // 80.0 kg, 20.0 % fat, 55.0 % water, 40.0 % muscle, 3.2 kg bone, level 7, 2200 kcal;
        // bytes above 127 arrive as negative numbers.
        presenter.onScaleCodeScanned("[3, 32, 0, 200, 2, 38, 1, -112, 0, 32, 7, 8, -104]");
        assertEquals(1, shown.size());
        NeoHealthMeasurement measurement = shown.get(0);
        assertEquals(80f, measurement.weight.getValue(), 0.01f);
        assertEquals(20f, measurement.fat, 0.01f);
        assertEquals(55f, measurement.bodyWater, 0.01f);
        // The expected fat mass of 16 equals 20 % of the 80 kg weight asserted above.
        assertEquals(16f, measurement.fatMass.getValue(), 0.01f);
        assertEquals(2200f, measurement.dailyCalorieAdvice, 0.01f);

        presenter.onScaleCodeScanned("[3, 32, x]");
        presenter.onScaleCodeScanned("[]");
        // The size stays at 1 after both scans, so neither the non-numeric entry nor the empty
        // array reached the view.
        assertTrue(shown.size() == 1);
    }
}
