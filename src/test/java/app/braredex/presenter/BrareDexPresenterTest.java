package app.braredex.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import app.TestApplication;
import app.android.common.App;
import app.braredex.googlefit.model.GoogleFitConnectionListItem;
import app.braredex.googlefit.model.GoogleFitConnectionListModel;
import app.braredex.googlefit.presenter.GoogleFitBrareDexPresenter;
import app.braredex.model.ConnectionListItem;
import app.braredex.model.ConnectionListModel;
import app.braredex.neohealth.model.NeoHealthConnectionListItem;
import app.braredex.neohealth.model.NeoHealthConnectionListModel;
import app.braredex.neohealth.presenter.NeoHealthBrareDexPresenter;
import app.dialog.model.DialogModel;
import app.googlefit.GoogleFitInteractor;
import club.solbevex.ClubFeatureFlags;
import velrato.android.virtuagym.pro.exerk.R;

/** Connections overview: device rows by club features, linking a device and the fitness-data link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class BrareDexPresenterTest {

    private final List<List<ConnectionListItem>> shown = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private BrareDexPresenter presenter;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        App.AppPrefs.sharedPreferences.edit().putBoolean("feature.enable_neo_health_onyx", true)
                .putBoolean("feature.enable_neo_health_pulse", true).commit();
        GoogleFitInteractor googleFit = new GoogleFitInteractor();
        googleFit.context = context;
        presenter = new BrareDexPresenter();
        presenter.model = new ConnectionListModel();
        presenter.model.neoHealthSource = new NeoHealthConnectionListModel();
        presenter.model.neoHealthSource.context = context;
        presenter.model.neoHealthSource.clubFeatureFlags = new ClubFeatureFlags();
        presenter.model.googleFitSource = new GoogleFitConnectionListModel();
        presenter.model.googleFitSource.googleFitInteractor = googleFit;
        presenter.googleFitBrareDexPresenter = new GoogleFitBrareDexPresenter();
        presenter.googleFitBrareDexPresenter.googleFitInteractor = googleFit;
        presenter.view = new BrareDexPresenter.BrareDexView() {
            public void hideLoading() { }
            public void showConnectionItems(List<ConnectionListItem> list) { shown.add(list); }
            public void showDialog(DialogModel dialogModel) { }
            public void showErrorDialog(int title, int message) { errors.add(message); }
            public void showMessage(String message) { }
            public void showSnackbar(int title, int message) { }
        };
        presenter.neoHealthBrareDexPresenter = new NeoHealthBrareDexPresenter();
        presenter.neoHealthBrareDexPresenter.view = presenter.view;
    }

    @Test
    public void linksAScaleOnlyWithBleAndTurnsTheFitnessLinkOn() {
        presenter.updateConnectionList();
        List<ConnectionListItem> items = shown.get(0);
        assertEquals(3, items.size());
        NeoHealthConnectionListItem scale = (NeoHealthConnectionListItem) items.get(0);
        assertEquals(R.string.device_scale, scale.getTitleResId());
        assertTrue(items.get(2) instanceof GoogleFitConnectionListItem);

        // Without Bluetooth LE the switch is refused and the list redrawn unchanged.
        presenter.onSwitchChanged(scale, true);
        assertEquals(Integer.valueOf(R.string.error_need_ble_support_to_connect), errors.get(0));
        assertFalse(((NeoHealthConnectionListItem) last().get(0)).isSwitchChecked());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        presenter.onSwitchChanged(scale, true);
        assertTrue(((NeoHealthConnectionListItem) last().get(0)).isSwitchChecked());

        presenter.onSwitchChanged(items.get(2), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(last().get(2).isSwitchChecked());
    }

    private List<ConnectionListItem> last() {
        return shown.get(shown.size() - 1);
    }
}
