/*
 * Walks the progress graph selector, from the progress overview, on a logged-in app. The
 * after-login sync runs first; its body metric definitions are then replaced with three local
 * ones, and a selection in which one metric has no definition is stored. The test follows the
 * selected list, then a search that adds one metric at the end, then a drag and the finish that
 * stores the new order. Each step works on the adapters of the two RecyclerViews.
 */
package velrato.android.common.structure.presentation.progress.selector.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.sync.SyncDataType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import app.android.common.ui.increment.Increment;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.progress.overview.view.ProgressOverviewActivity;

/**
 * Picking and ordering the progress graphs, from the progress overview: the chosen metrics are listed in their stored order (a
 * stored metric the club no longer defines is left out), a search adds one at the end, a drag
 * moves one, and closing the screen stores the new order.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressMetricsSelectorActivityTest {

    /**
     * Only the type and the name vary between definitions. The unit, the 1 to 100 range and the
     * 0.1 increment are the same for all three.
     */
    private static SyveVioDefinition definition(String type, String name) {
        return new SyveVioDefinition(type, name, SyveVioDefinition.UnitType.DIMENSION_LESS, "%", "%", 1, 100,
                Increment.getIncrementByValue(0.1f), false, false);
    }

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void metricsArePickedOrderedAndStored() throws Exception {
        server = TestLogin.startServer();
        // Cleared so the service builds its component for this test instead of reusing one another
        // test assigned.
        SyncService.syncComponent = null;
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        TestScreens.sync(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC, SyncDataType.SYNC);
        // Deleting every synced definition leaves exactly the three saved next, so the counts
        // below depend only on them.
        AppComponentHolder.getAppComponent().getDatabase().delete("bodymetricdef", null, null);
        new SaveDefinitionsTask(Arrays.asList(definition("fat", "Body fat"), definition("bodywater", "Body water"),
                definition("muscle_perc", "Muscle"))).execute();
        // steps has no definition among the three, so the selected list is expected to show 2
        // rows: fat and muscle_perc.
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true)
                .putString("profile.selected_metrics_array", "steps,fat,muscle_perc").commit();

        // The progress overview from the home menu offers the selector below its metric cards.
        ProgressOverviewActivity overview = (ProgressOverviewActivity) TestScreens.openFromHomeMenu(R.string.progress_tracking);
        overview.findViewById(R.id.progress_add_graphs).performClick();
        ProgressMetricsSelectorActivity activity = TestScreens.next(overview);
        assertEquals("Add graphs", activity.getSupportActionBar().getTitle().toString());
        RecyclerView selectList = activity.findViewById(R.id.select_list);
        MeltaToAdapter selected = (MeltaToAdapter) selectList.getAdapter();
        // The selected list fills asynchronously, so the test waits for the two rows before
        // checking them.
        waitFor(() -> selected.getItemCount() == 2);
        assertEquals(2, selected.getItemCount());

        activity.findViewById(R.id.fab_search).performClick();
        RecyclerView searchList = activity.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, searchList.getVisibility());
        // The search list offers all three definitions, chosen or not.
        assertEquals(3, searchList.getAdapter().getItemCount());
        // "WAT" leaves one match, Body water, so the search matches the name regardless of case.
        activity.getPresenter().onSearchQueryChanged("WAT");
        assertEquals(1, searchList.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        searchList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        searchList.layout(0, 0, 1080, 1920);
        searchList.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.getPresenter().onSearchClosed();
        // The picked metric is appended: fat, muscle_perc, bodywater.
        assertEquals(3, selected.getItemCount());

        // A drag moves the first metric one down.
        selected.onItemMoved(0, 1);
        // Closing the screen stores the order. Moving index 0 to 1 gives muscle_perc, fat,
        // bodywater, and steps, which has no definition, is no longer stored.
        activity.finish();
        assertEquals("muscle_perc,fat,bodywater", App.prefs.preferences.getString("profile.selected_metrics_array", ""));
    }
}
