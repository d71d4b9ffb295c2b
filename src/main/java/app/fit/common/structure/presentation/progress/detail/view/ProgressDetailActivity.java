/*
 * Acts as the view for two presenters: onCreate has the application component inject it, points
 * ProgressDetailPresenter at itself, builds the tracker presenter through the component, wires the
 * log and delete buttons to it and then calls onViewCreated. Each onResume asks for a load and
 * onPause clears the tracker presenter's subscriptions. The tracker presenter then drives the
 * screen through the overridden callbacks, which toggle the loader, delete button, empty label and
 * chart, rebuild the rows and open dialogs whose answers go back to it. modifyMode is only stored
 * here for the presenter to read.
 */
package app.fit.common.structure.presentation.progress.detail.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.component.ApplicationComponent;
import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.common.structure.presentation.component.dialog.alert.DialogNavigator;
import app.fit.common.structure.presentation.progress.detail.presenter.ProgressDetailPresenter;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.common.ui.dialog.DialogHelper;
import app.player.injection.DependencyFactory;
import app.progress.detail.list.ProgressDetailItemDelegate;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.ProgressTrackerDetailInteractor;
import fitness.android.common.structure.presentation.progress.detail.model.graph.GraphDayEntries;
import fitness.android.common.structure.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import progress.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracker detail of one body metric (the type in "extra_metric_type"): its values of the
 * chosen time frame, logging a value, and deleting the ticked ones after a confirmation.
 */
public class ProgressDetailActivity extends BaseActivity implements ProgressTrackerDetailPresenter.View,
        BodyMetricDialogPresenter.View {
    public SyveVioDataMapper dataMapper;
    public DialogHelper dialogHelper;
    public DialogNavigator dialogNavigator;
    public EventBus eventBus;
    public ProgressDetailPresenter presenter;
    public ProgressHandler progressHandler;
    /**
     * Not filled with the other fields: onCreate creates it through the component after injection.
     */
    public ProgressTrackerDetailPresenter trackerPresenter;
    /**
     * Only the three modify-mode callbacks touch it; a new activity instance starts with false.
     */
    private boolean modifyMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_detail);
        ApplicationComponent component = DependencyFactory.getApplicationComponent(this);
        // presenter is dereferenced on the next line and nothing else in onCreate assigns it, so
        // this call must leave it non-null.
        component.injectProgressDetail(this);
        presenter.view = this;
        trackerPresenter = component.createProgressTrackerDetailPresenter(this);
        // Read once here and captured by the delete listener, so every click reads the selection
        // of this same interactor.
        ProgressTrackerDetailInteractor interactor = trackerPresenter.detailInteractor;
        findViewById(R.id.progress_detail_log).setOnClickListener(v -> trackerPresenter.onLogValueButtonClicked());
        // Copies the selected set at click time into a new list, so later changes to the selector
        // do not alter the list passed on.
        findViewById(R.id.progress_detail_delete).setOnClickListener(v -> trackerPresenter.deleteMeltaToRequest(
                new ArrayList<>(interactor.syveVioSelector.selectedMeltaTo)));
        trackerPresenter.onViewCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so data reloads each
        // time the screen comes back.
        trackerPresenter.loadData();
    }

    @Override
    protected void onPause() {
        // Cleared before the base pause; onResume calls loadData again, so the screen loads fresh
        // on return.
        trackerPresenter.subscriptions.clear();
        super.onPause();
    }

    @Override
    public void showDeleteConfirmation(List<SyveVio> list) {
        // The lambda captures the list it was given, so Yes confirms exactly those values; No has
        // no listener and only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.delete)
                .setPositiveButton(R.string.yes, (d, w) -> trackerPresenter.onDeleteMeltaToConfirmationOkClicked(list))
                .setNegativeButton(R.string.no, null).show();
    }

    @Override
    public void showValueDialog(SyveVioDefinition definition, float value, BodyMetricDialogPresenter.ValueCallback callback) {
        EditText input = new EditText(this);
        // Digits with one decimal point; without the signed flag a minus sign cannot be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A value of 0 or below opens an empty field: 0 shows blank, 72.5 shows 72.5.
        input.setText(value > 0 ? String.valueOf(value) : "");
        new AlertDialog.Builder(this).setTitle(definition.name).setView(input)
                .setPositiveButton(R.string.save, (d, w) -> {
                    try {
                        // Float.parseFloat throws NumberFormatException on empty text or a lone
                        // point, so the callback is skipped for those.
                        callback.onValueEntered(Float.parseFloat(input.getText().toString()));
                    } catch (NumberFormatException ignored) {
                        // nothing entered: nothing is logged
                    }
                }).show();
    }

    @Override
    public void hideModifyMode() {
        modifyMode = false;
    }

    @Override
    public void showModifyMode() {
        modifyMode = true;
    }

    @Override
    public boolean isModifyMode() {
        return modifyMode;
    }

    @Override
    public void showModifyModeButtons() {
        showDeleteButton();
    }

    @Override
    public void showDeleteButton() {
        findViewById(R.id.progress_detail_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteAndEdit() {
        findViewById(R.id.progress_detail_delete).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.progress_detail_loader).setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        findViewById(R.id.progress_detail_loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.progress_detail_title)).setText(title);
    }

    @Override
    public void setTimeframeOptions(List<String> titles, int selected) {
        Spinner spinner = findViewById(R.id.progress_detail_timeframe);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles));
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its initial selection once laid out; comparing with the
                // selector's index ignores that and any re-pick of the current frame. With index 2
                // selected, a callback for 2 does nothing, while picking 0 stores 0 and reloads.
                if (position != trackerPresenter.getTimeFrameSelector().selectedIndex) {
                    trackerPresenter.getTimeFrameSelector().setSelectedIndex(position);
                    trackerPresenter.loadData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public String getType() {
        // Null when the starting intent has no such extra; the value also labels the chart's data
        // set.
        return getIntent().getStringExtra("extra_metric_type");
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.progress_detail_empty).setVisibility(View.VISIBLE);
        // reloadAdapter hides the empty label only for a non-empty list, so the label shown just
        // above stays.
        reloadAdapter(new ArrayList<>());
    }

    /** The rows as the list delegate draws them; a tick goes to the presenter. */
    @Override
    public void reloadAdapter(List<ListItem> items) {
        LinearLayout list = findViewById(R.id.progress_detail_list);
        // Every call drops all existing rows first, so rows from an earlier load never remain.
        list.removeAllViews();
        ProgressDetailItemDelegate delegate = new ProgressDetailItemDelegate(presenter);
        for (ListItem item : items) {
            // RecyclerView holders used without a RecyclerView: each item gets its own holder,
            // bound at once and added to the plain LinearLayout, so nothing is recycled.
            RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(list);
            delegate.onBindViewHolder(holder, item);
            list.addView(holder.itemView);
        }
        if (!items.isEmpty()) {
            findViewById(R.id.progress_detail_empty).setVisibility(View.GONE);
        }
    }

    /** The values of the time frame, each day's last one, go to the chart. */
    @Override
    public void showChart() {
        List<Entry> points = new ArrayList<>();
        for (GraphDayEntries.Entry entry : trackerPresenter.detailInteractor.graphEntries.entries) {
            // Each graph entry becomes one point: x is its day in milliseconds, y its value.
            points.add(new Entry(entry.day.toMillis(), entry.value));
        }
        LineChart chart = findViewById(R.id.progress_detail_chart);
        chart.setData(new LineData(new LineDataSet(points, getType())));
        chart.setVisibility(View.VISIBLE);
    }

    /** Nothing in the time frame: no chart, no rows. */
    @Override
    public void hideChart() {
        findViewById(R.id.progress_detail_chart).setVisibility(View.GONE);
        showEmptyState();
    }

    @Override
    public void showError() {
        // Shows the empty label for an error but leaves any rows already added in place.
        findViewById(R.id.progress_detail_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showProUpsell() {
        // Only an OK button, which tells the tracker presenter; dismissing the dialog any other
        // way sends nothing.
        new AlertDialog.Builder(this).setMessage(R.string.coach_upgrade_membership)
                .setPositiveButton(R.string.dialog_button_ok, (d, w) -> trackerPresenter.onBecomeProOkClicked()).show();
    }

    @Override
    public void openProFeatures() {
        startActivity(ProFeaturesActivity.createIntent(this));
    }

    @Override
    public ProgressTrackerDetailPresenter getPresenter() {
        return trackerPresenter;
    }
}
