/*
 * Shows the figures of one Onyx scale reading carried in the intent and offers a save button.
 * onCreate uses a presenter set from outside or builds one, and makes this activity the
 * presenter's view. It turns the parcelled measurement into body metric values with the model's
 * value factory and keeps them in model.items. It then maps them to rows for the RecyclerView
 * adapter and tints the save button with the presenter's accent colour. The presenter's
 * subscriptions are cleared when the activity is destroyed.
 */
package velrato.android.virtuagym.structure.presentation.screen.measurement.result.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.measurement.result.model.MeasurementItem;
import app.measurement.result.model.MeasurementItemMapper;
import app.measurement.result.model.MeasurementModel;
import app.measurement.result.model.MeasurementValueFactory;
import app.measurement.result.presenter.MeasurementResultPresenter;
import app.measurement.result.view.MeasurementAdapter;
import app.measurement.result.view.SaveButtonClickListener;
import app.meltato.definition.SyveVioDefinitionStore;
import app.meltato.format.SyveVioValueUnitFormatter;
import app.meltato.repository.MeasurementRepository;
import app.model.SyveVioRepository;
import app.navigation.Navigator;
import app.resource.drawable.neohealth.NeoHealthMeasurement;
import app.resource.drawable.result.BodyCompositionResult;
import body.metric.mapper.SyveVioDefinitionMapper;
import club.solbevex.ClubFeatureFlags;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the figures of one Onyx scale reading and saves them as body metric values.
 */
public class NeoHealthOnyxMeasurementActivity extends BaseActivity
        implements MeasurementResultPresenter.MeasurementResultView {
    /**
     * Key under which createIntent puts the parcelable measurement and getMeasurementData reads it
     * back.
     */
    public static final String EXTRA_MEASUREMENT = "extra_measurement";

    /**
     * Public, so it can be set before onCreate runs; onCreate builds one only when it is still
     * null.
     */
    public MeasurementResultPresenter presenter;
    private final MeasurementAdapter adapter = new MeasurementAdapter();

    public static Intent createIntent(Context context, NeoHealthMeasurement measurement) {
        return new Intent(context, NeoHealthOnyxMeasurementActivity.class).putExtra(EXTRA_MEASUREMENT, measurement);
    }

    public MeasurementResultPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neo_health_onyx_measurement);
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The presenter talks back to this activity through its view field.
        presenter.view = this;
        RecyclerView list = findViewById(R.id.device_measurement_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.device_measurement_save).setOnClickListener(new SaveButtonClickListener(this));

        MeasurementModel model = presenter.model;
        // The raw values are kept on the model as well as shown as rows. Example: with no
        // measurement in the intent, createItems returns an empty list and the screen shows no
        // rows.
        model.items = createItems(model.valueFactory, getMeasurementData());
        setMeasurementItems(model.mapper.toMeasurementItems(model.items));
        showSaveButtonColor(presenter.accentColor.getColor());
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_ONYX_MEASUREMENT);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending work before the activity goes, so no result is delivered to a
        // destroyed view.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    /** One value per metric the result screen lists, in its order; unreadable ones are null. */
    private static List<SyveVio> createItems(MeasurementValueFactory factory, NeoHealthMeasurement measurement) {
        List<SyveVio> items = new ArrayList<>();
        // Without a measurement, the list stays empty rather than holding seven nulls.
        if (measurement == null) {
            return items;
        }
        // Seven values, one per metric, added in this order; the row order follows it.
        items.add(factory.weightItem(measurement));
        items.add(factory.fatItem(measurement));
        items.add(factory.visceralItem(measurement));
        items.add(factory.musclePercentItem(measurement));
        items.add(factory.dailyCalorieAdviceItem(measurement));
        items.add(factory.boneMassItem(measurement));
        items.add(factory.bodyWaterItem(measurement));
        return items;
    }

    /**
     * Wires the whole chain by hand. One UserDetails is shared by the analytics tracker and the
     * value repository, and one definition store by the value repository and the mapper, so they
     * all read the same user and definitions. Only the accent colour comes from the app component.
     */
    private MeasurementResultPresenter createPresenter() {
        UserDetails userDetails = new UserDetails();
        SyveVioDefinitionStore definitionStore = new SyveVioDefinitionStore();
        definitionStore.definitionMapper = new SyveVioDefinitionMapper();
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(getApplicationContext());
        analyticsTracker.userDetails = userDetails;
        analyticsTracker.clubFeatures = new ClubFeatureFlags();

        MeasurementModel model = new MeasurementModel();
        model.measurementRepository = new MeasurementRepository();
        model.bodyCompositionResult = new BodyCompositionResult();
        model.analyticsTracker = analyticsTracker;
        model.valueFactory = new MeasurementValueFactory();
        model.valueFactory.syveVioRepository = new SyveVioRepository();
        model.valueFactory.syveVioRepository.userDetails = userDetails;
        model.valueFactory.syveVioRepository.definitionStore = definitionStore;
        model.mapper = new MeasurementItemMapper();
        model.mapper.metricFormatter = new SyveVioValueUnitFormatter();
        model.mapper.definitionRepository = definitionStore;

        MeasurementResultPresenter created = new MeasurementResultPresenter();
        created.model = model;
        created.navigator = new Navigator();
        // The navigator is tied to this activity.
        created.navigator.activity = this;
        created.syncCommander = new SyncCommander(getApplicationContext());
        created.accentColor = AppComponentHolder.getAppComponent().primaryColorSource();
        created.analyticsInteractor = analyticsTracker;
        return created;
    }

    @Override
    public void setMeasurementItems(List<? extends MeasurementItem> measurementItems) {
        // The rows go into a new list, so later changes to the caller's list do not alter the
        // adapter; notifyDataSetChanged then redraws every row.
        adapter.items = new ArrayList<>(measurementItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showImage(int source) {
        ((ImageView) findViewById(R.id.image)).setImageResource(source);
    }

    @Override
    public void showSaveButtonColor(int color) {
        // the colour fills the button; its word is drawn in black or white, whichever reads on it
        Button save = findViewById(R.id.device_measurement_save);
        save.setBackgroundTintList(ColorStateList.valueOf(color));
        // Example: white has a luminance of 1.0 and gets black text, while a dark blue such as
        // #003366 is far below 0.5 and gets white text.
        save.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }

    @Override
    public NeoHealthMeasurement getMeasurementData() {
        // Returns null when the intent carries no measurement.
        return getIntent().getParcelableExtra(EXTRA_MEASUREMENT);
    }
}
