package progress.detail.presenter;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.android.common.App;
import sync.elralor.download.AppComponentHolder;
import app.common.domain.bodymetric.BodyMetricRepository;
import app.data.common.time.Timestamp;
import app.fit.common.structure.presentation.progress.detail.presenter.ProgressDetailPresenter;
import app.ids.ViewIds;
import app.progress.detail.list.ProgressDetailItemDelegate;
import app.meltato.definition.SyveVioDefinitionStore;
import app.meltato.repository.MeasurementRepository;
import app.model.SyveVioRepository;
import body.metric.mapper.SyveVioDefinitionMapper;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.BodyMetricDefinitionRepository;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.ProgressTrackerDetailInteractor;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameFactory;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import fitness.android.common.structure.presentation.progress.detail.view.list.ProgressDetailListItem;
import fitness.android.common.structure.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.common.structure.domain.UserDetails;
import app.android.common.ui.increment.Increment;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * Progress tracker detail of one metric, on the app's database: the graph per time frame, logging a
 * value (one above the metric's maximum is refused), ticking values (one tick shows the delete
 * button and keeps it), the delete request, and the pro gate for pro-only metrics.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTrackerDetailPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private List<ListItem> rows = Collections.emptyList();
    private List<SyveVio> confirm;
    private String type = "weight";
    private float entered;
    private int titles;
    private ProgressTrackerDetailPresenter presenter;
    private SyveVioDefinitionStore store;

    @Before
    public void setUp() {
        // Earlier tests in this JVM leave settings, values and definitions in the app's stores.
        App.prefs.preferences.edit().clear().commit();
        AppComponentHolder.getAppComponent().getDatabase().delete("meltato", null, null);
        AppComponentHolder.getAppComponent().getDatabase().delete("bodymetricdef", null, null);
        App.prefs.preferences.edit().putLong("profile.userid", 501L).putBoolean("profile.prouser", false).commit();
        UserDetails user = new UserDetails();
        store = new SyveVioDefinitionStore();
        store.definitionMapper = new SyveVioDefinitionMapper();
        store.createDefaults().toBlocking().value();
        store.saveDefinitions(Collections.singletonList(new SyveVioDefinition("fat", "Body fat",
                SyveVioDefinition.UnitType.DIMENSION_LESS, "%", "%", 1, 100, Increment.getIncrementByValue(0.1f), true, false)))
                .toBlocking().value();

        ProgressTrackerDetailInteractor interactor = new ProgressTrackerDetailInteractor();
        interactor.syveVioDefinitionRepository = new BodyMetricDefinitionRepository();
        interactor.syveVioDefinitionRepository.definitionStore = store;
        interactor.syveVioRepository = new BodyMetricRepository();
        interactor.userDetails = user;
        SyveVioRepository values = new SyveVioRepository();
        values.userDetails = user;
        values.definitionStore = store;
        BodyMetricDialogPresenter dialog = new BodyMetricDialogPresenter();
        dialog.syveVioRepository = values;
        dialog.measurementRepository = new MeasurementRepository();
        dialog.view = (definition, start, callback) -> {
            calls.add("dialog");
            callback.onValueEntered(entered);
        };
        presenter = new ProgressTrackerDetailPresenter();
        presenter.detailInteractor = interactor;
        presenter.syveVioDialogPresenter = dialog;
        presenter.userDetails = user;
        presenter.timeFrameSelector = new TimeFrameSelector();
        presenter.timeFrameSelector.timeFrameFactory = new TimeFrameFactory();
        presenter.timeFrameSelector.initialize();
        presenter.onViewCreated(new View());
    }

    @Test
    public void logsValuesShowsThemPerTimeFrameAndTicksThemForDelete() throws Exception {
        // A value ten days ago: in the month, not in the week.
        Timestamp tenDaysAgo = Timestamp.fromMillis(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        new MeasurementRepository().save(Collections.singletonList(
                new SyveVio(null, "weight", 501, tenDaysAgo, 74f, "kg", true))).toBlocking().value();
        presenter.loadData();
        waitFor(() -> rows.size() == 1);
        assertEquals(5, titles);
        assertEquals(Arrays.asList("title", "chart"), calls.subList(0, 2));

        // Logging today's value through the dialog; one above the maximum (500) is refused.
        entered = 900f;
        presenter.onLogValueButtonClicked();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.size());
        entered = 72.5f;
        presenter.onLogValueButtonClicked();
        waitFor(() -> rows.size() == 2);
        assertEquals(72.5f, ((ProgressDetailListItem) rows.get(0)).syveVio.value, 0.001f);

        // The week frame holds today's value only.
        presenter.getTimeFrameSelector().setSelectedIndex(0);
        presenter.loadData();
        waitFor(() -> rows.size() == 1);
        assertEquals(1, rows.size());

        // One tick shows the delete button and keeps it; a second shows both buttons; none hides them.
        presenter.getTimeFrameSelector().setSelectedIndex(1);
        presenter.loadData();
        waitFor(() -> rows.size() == 2);
        calls.clear();
        RecyclerView.ViewHolder first = row(0);
        RecyclerView.ViewHolder second = row(1);
        assertEquals("Today", ((TextView) first.itemView.findViewById(ViewIds.date)).getText().toString());
        assertEquals("72.5 kg", ((TextView) first.itemView.findViewById(ViewIds.value)).getText().toString());
        first.itemView.performClick();
        assertEquals(Arrays.asList("delete", "modify"), calls);
        second.itemView.performClick();
        assertEquals("buttons", calls.get(calls.size() - 1));
        presenter.deleteMeltaToRequest(new ArrayList<>(presenter.detailInteractor.syveVioSelector.selectedMeltaTo));
        assertEquals(2, confirm.size());
        first.itemView.performClick();
        second.itemView.performClick();
        assertEquals("hide", calls.get(calls.size() - 1));
        assertEquals(0, presenter.detailInteractor.getSelectionCount());
    }

    @Test
    public void proOnlyMetricAsksANonProUserToUpgrade() throws Exception {
        type = "fat";
        presenter.loadData();
        waitFor(() -> calls.contains("progress off"));
        assertFalse(presenter.isDefinitionEditable());
        presenter.onLogValueButtonClicked();
        assertTrue(calls.contains("upsell"));
        assertFalse(calls.contains("dialog"));
    }

    /** A row of the list as the screen's list binds it, its ticks going to the presenter. */
    private RecyclerView.ViewHolder row(int position) {
        ProgressDetailPresenter listener = new ProgressDetailPresenter();
        listener.view = presenter.view;
        ProgressDetailItemDelegate delegate = new ProgressDetailItemDelegate(listener);
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        delegate.onBindViewHolder(holder, rows.get(position));
        return holder;
    }

    private class View implements ProgressTrackerDetailPresenter.View {
        public void showDeleteConfirmation(List<SyveVio> list) { confirm = list; }
        public void hideModifyMode() { }
        public void showModifyModeButtons() { calls.add("buttons"); }
        public void hideProgress() { calls.add("progress off"); }
        public void showModifyMode() { calls.add("modify"); }
        public boolean isModifyMode() { return false; }
        public void setTitle(String str) { calls.add("title"); }
        public void setTimeframeOptions(List<String> list, int i) { titles = list.size(); }
        public void showProgress() { }
        public String getType() { return type; }
        public void showEmptyState() { calls.add("empty"); }
        public void reloadAdapter(List<ListItem> list) { rows = list; }
        public void showChart() { calls.add("chart"); }
        public void hideChart() { calls.add("no chart"); }
        public void showError() { }
        public void hideDeleteAndEdit() { calls.add("hide"); }
        public void showProUpsell() { calls.add("upsell"); }
        public void showDeleteButton() { calls.add("delete"); }
        public ProgressTrackerDetailPresenter getPresenter() { return presenter; }
    }
}
