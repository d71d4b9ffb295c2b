/*
 * Builds its presenter once from the application component's body composition card, attaches
 * itself as the presenter's view and subscribes to three bus events, two of which reload the data.
 * Subscriptions live in the presenter's composite and are cleared in onDestroyView, so a recreated
 * view subscribes afresh while the presenter is reused. Views are found once per id and cached
 * until the view is destroyed.
 */
package app.water.animation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.bodycomposition.card.presenter.BodyCompositionCardPresenter;
import app.fitness.bodycomposition.presenter.BodyCompositionPresenter;
import app.fitness.bodycomposition.presenter.ChartResetAction;
import app.fitness.bodycomposition.presenter.LoadDataAction;
import app.fitness.bodycomposition.view.BodyCompositionBus;
import app.ids.ViewIds;
import app.navigation.Navigator;
import app.player.injection.DependencyFactory;
import app.presentation.progress.BaseProgressTrackerBus;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameFactory;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.HashMap;

/**
 * The body composition screen: the pie of fat, muscle and bone, the body water circle inside it,
 * the list of figures and the latest weight. Reloads when a value changes or a sync finishes.
 */
public class WaterFragment extends Fragment implements BodyCompositionPresenter.BodyCompositionView {
    public BodyCompositionPresenter presenter;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_body_composition, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is kept on the fragment, so after onDestroyView and a new view only the
        // binding and the subscriptions are redone.
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.view = this;
        presenter.subscriptions.add(presenter.bodyCompositionBus.subscribe(BodyCompositionBus.RESET_CHART,
                new ChartResetAction<Void>(presenter)));
        presenter.subscriptions.add(presenter.baseProgressTrackerBus.subscribe(BaseProgressTrackerBus.METRIC_CHANGED,
                new LoadDataAction<Void>(presenter)));
        // A finished sync publishes its data type (or the error that ended it): the reload ignores the value.
        LoadDataAction<Void> reload = new LoadDataAction<>(presenter);
        presenter.subscriptions.add(presenter.syncBus.subscribe(SyncBus.SYNC_FINISHED, value -> reload.call(null)));
        // One load now; every later load comes from the metric-changed or sync-finished
        // subscriptions.
        presenter.loadChartData();
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes all bus actions so none calls into the destroyed view, yet leaves the
        // composite usable for the next onViewCreated.
        presenter.subscriptions.clear();
        // Cached views belong to the old hierarchy and would otherwise be handed out after the
        // view is recreated.
        viewCache.clear();
        super.onDestroyView();
    }

    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        // With no view yet nothing is cached and null is returned; an id not found caches null, so
        // it is searched again on each call.
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** Fills the water circle up to the body water percentage. */
    public void showFluid(float percentage) {
        PercentageCircle water = (PercentageCircle) _$_findCachedViewById(ViewIds.water);
        water.setShowFluid(true);
        // Rounded to the nearest whole percent: 57.5 gives 58, 57.4 gives 57.
        water.setPercentage(Math.round(percentage));
    }

    public int getWeightTextColor() {
        // requireContext throws if the fragment is not attached to a context.
        return ContextCompat.getColor(requireContext(), R.color.fg_text_primary);
    }

    private BodyCompositionPresenter createPresenter() {
        // the card's parts, as the graph builds them
        BodyCompositionCardPresenter card = DependencyFactory.getApplicationComponent(requireActivity()).createBodyCompositionCardPresenter();
        BodyCompositionPresenter created = new BodyCompositionPresenter();
        created.bodyCompositionInteractor = card.bodyCompositionInteractor;
        // Navigator, time frame selector and sync bus are made new here, not taken from the card;
        // only the interactor, user details and neoHealthOnyx come from it.
        created.navigator = new Navigator();
        created.navigator.activity = requireActivity();
        created.timeFrameSelector = new TimeFrameSelector();
        created.timeFrameSelector.timeFrameFactory = new TimeFrameFactory();
        created.timeFrameSelector.timeFrameFactory.userDetails = card.userDetails;
        created.syncBus = new SyncBus();
        created.neoHealthOnyx = card.neoHealthOnyx;
        return created;
    }
}
