package app.fit.common.structure.presentation.progress.detail.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.android.common.ui.increment.Increment;
import app.ids.ViewIds;
import app.sync.SyncDataType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.structure.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.progress.overview.view.ProgressOverviewActivity;

/**
 * The tracker detail of a metric, reached from the home menu's progress overview: logging a value
 * (one above the metric's maximum is refused) shown in the list and the chart, the time frames,
 * ticking and deleting values, and the body-metric sync each change starts, sending new, changed
 * and deleted values (one the server refuses stays unsent); a pro-only metric asks a non-pro
 * member to upgrade and leads to the pro features.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        SyncService.syncComponent = null;
        Activity login = TestLogin.logIn("anna@example.com", "anna-pass-1");
        TestScreens.sync(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC, SyncDataType.SYNC);
        // once the sync has finished the login screen goes on to home
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true)
                .putString("profile.selected_metrics_array", "weight,fat,muscle").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The progress overview from the home menu, then the detail of the metric's card. */
    private ProgressDetailActivity openDetail(String type) throws Exception {
        ProgressOverviewActivity overview = (ProgressOverviewActivity) TestScreens.openFromHomeMenu(R.string.progress_tracking);
        LinearLayout cards = overview.findViewById(ViewIds.container);
        waitFor(() -> card(cards, type) != null);
        card(cards, type).performClick();
        ProgressDetailActivity detail = TestScreens.next(overview);
        waitFor(() -> detail.findViewById(R.id.progress_detail_loader).getVisibility() == View.GONE);
        return detail;
    }

    private static View card(LinearLayout cards, String type) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (type.equals(((ProgressCard) cards.getChildAt(i)).getType())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    private static void enter(String value) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false);
    }

    private static LinearLayout rows(ProgressDetailActivity detail) {
        return detail.findViewById(R.id.progress_detail_list);
    }

    @Test
    public void loggedAndDeletedValuesReachTheServerWithTheBodyMetricSync() throws Exception {
        ProgressDetailActivity weight = openDetail("weight");
        assertEquals("Weight", ((TextView) weight.findViewById(R.id.progress_detail_title)).getText().toString());
        assertEquals(5, ((Spinner) weight.findViewById(R.id.progress_detail_timeframe)).getCount());

        // Above the maximum (500 kg) nothing is logged; 72.5 is.
        weight.findViewById(R.id.progress_detail_log).performClick();
        enter("900");
        assertEquals(0, rows(weight).getChildCount());
        weight.findViewById(R.id.progress_detail_log).performClick();
        enter("72.5");
        waitFor(() -> rows(weight).getChildCount() == 1);
        TextView logged = rows(weight).getChildAt(0).findViewById(ViewIds.value);
        assertEquals("72.5 kg", logged.getText().toString());
        assertTrue("the value is not squeezed out by its date", logged.getWidth() > 0);
        LineDataSet points = ((LineChart) weight.findViewById(R.id.progress_detail_chart)).getData().getDataSetByIndex(0);
        assertEquals(72.5f, points.getValues().get(0).getY(), 0.01f);

        // The seed's body fat (a year ago, synced) shows in the "All" frame only; with today's (not yet
        // synced) it is ticked and deleted after the confirmation.
        ProgressDetailActivity fat = openDetail("fat");
        assertEquals(0, rows(fat).getChildCount());
        ((Spinner) fat.findViewById(R.id.progress_detail_timeframe)).setSelection(4);
        waitFor(() -> rows(fat).getChildCount() == 1);
        fat.findViewById(R.id.progress_detail_log).performClick();
        enter("20");
        waitFor(() -> rows(fat).getChildCount() == 2);
        rows(fat).getChildAt(0).findViewById(ViewIds.checkbox).performClick();
        rows(fat).getChildAt(1).findViewById(ViewIds.checkbox).performClick();
        assertEquals(View.VISIBLE, fat.findViewById(R.id.progress_detail_delete).getVisibility());
        fat.findViewById(R.id.progress_detail_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(fat).getChildCount() == 0);
        assertEquals(0, rows(fat).getChildCount());
        assertEquals(View.GONE, fat.findViewById(R.id.progress_detail_delete).getVisibility());

        syncStarted();
        String live = TestScreens.serverGet(server, "/api/syvevio");
        assertTrue(live, live.contains("\"type\":\"weight\"") && live.contains("72.5"));
        assertFalse(live, live.contains("\"type\":\"fat\""));
        assertEquals("the deleted values have left the phone", 0, DatabaseUtils.queryNumEntries(
                AppComponentHolder.getAppComponent().getDatabase(), "meltato", "type = ?", new String[]{"fat"}));
        // Changed: today's weight logged again replaces the synced one, on the server too.
        weight.findViewById(R.id.progress_detail_log).performClick();
        enter("73");
        syncStarted();
        String changed = TestScreens.serverGet(server, "/api/syvevio");
        assertEquals(changed, 1, changed.split("\"type\":\"weight\"").length - 1);
        assertTrue(changed, changed.contains("\"value\":\"73") && !changed.contains("72.5"));
    }

    /** The screen started the body-metric sync; it runs as the service would. */
    private static void syncStarted() throws Exception {
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = next;
        }
        assertEquals(SyncService.SyncType.SYVEVIO_SYNC.name(), started.getAction());
        TestScreens.sync(SyncService.SyncType.SYVEVIO_SYNC, SyncDataType.SYNC);
    }

    @Test
    public void refusedValueStaysUnsentWhileTheRestOfTheSyncGoesOn() throws Exception {
        // On the server the club lowers the weight's maximum and another device deletes the body fat.
        serverWrite("PUT", "/api/syvevio/definition/1", "{\"max\": 100}");
        serverWrite("DELETE", "/api/syvevio/7001", "");
        ProgressDetailActivity fat = openDetail("fat");
        fat.findViewById(R.id.progress_detail_log).performClick();
        enter("20");
        ProgressDetailActivity weight = openDetail("weight");
        weight.findViewById(R.id.progress_detail_log).performClick();
        enter("150");
        waitFor(() -> rows(weight).getChildCount() == 1);

        // The weight, sent first, is refused; the body fat after it is sent and the server's deletion comes in.
        syncStarted();
        String live = TestScreens.serverGet(server, "/api/syvevio");
        assertTrue(live, live.contains("\"value\":\"20.0\"") && !live.contains("\"type\":\"weight\""));
        SQLiteDatabase db = AppComponentHolder.getAppComponent().getDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "meltato", "type = 'weight' AND dirty = 1"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "meltato", "metric_id = 7001"));
    }

    private void serverWrite(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("anna@example.com:anna-pass-1".getBytes()));
        if (!body.isEmpty()) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes());
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void proOnlyMetricAsksANonProMemberToUpgrade() throws Exception {
        new SaveDefinitionsTask(Collections.singletonList(new SyveVioDefinition("muscle", "Muscle",
                SyveVioDefinition.UnitType.DIMENSION_LESS, "%", "%", 4, 100, Increment.getIncrementByValue(0.1f), true, false)))
                .execute();
        ProgressDetailActivity muscle = openDetail("muscle");
        muscle.findViewById(R.id.progress_detail_log).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(muscle.getString(R.string.coach_upgrade_membership), shadowOf(dialog).getMessage().toString());
        // Its OK opens the pro features, where the member is still not pro (nothing is bought).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(muscle).peekNextStartedActivity() != null);
        ProFeaturesActivity pro = TestScreens.next(muscle);
        assertEquals(pro.getString(R.string.pro_account_inactive), ((TextView) pro.findViewById(R.id.pro_account_status)).getText().toString());
    }
}
