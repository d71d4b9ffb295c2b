package app.measurement.result.presenter;

import app.analytics.AnalyticsTracker;
import app.measurement.result.model.MeasurementItem;
import app.measurement.result.model.MeasurementModel;
import app.navigation.Navigator;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.theme.color.PrimaryColorSource;
import app.util.CollectionUtils;
import app.resource.drawable.neohealth.NeoHealthMeasurement;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u000b\u0018\0 )2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002)*B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\u0006\u0010\u001f\u001a\u00020 J\u0010\u0010!\u001a\u00020 2\u0006\u0010\u001e\u001a\u00020\u0002H\u0016J\u0006\u0010\"\u001a\u00020 J\b\u0010#\u001a\u00020 H\u0016J\b\u0010$\u001a\u00020 H\u0002J\b\u0010%\u001a\u00020 H\u0016J\b\u0010&\u001a\u00020 H\u0002J\b\u0010'\u001a\u00020 H\u0002J\b\u0010(\u001a\u00020 H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u00020\u00178\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/measurement/result/presenter/NeoHealthOnyxMeasurementPresenter;",
        "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;",
        "Ldigifit/android/virtuagym/structure/presentation/screen/measurement/result/presenter/NeoHealthOnyxMeasurementPresenter$View;",
        "()V", "accentColor", "Ldigifit/android/common/structure/domain/branding/AccentColor;", "getAccentColor",
        "()Ldigifit/android/common/structure/domain/branding/AccentColor;", "setAccentColor",
        "(Ldigifit/android/common/structure/domain/branding/AccentColor;)V", "analyticsInteractor",
        "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "getAnalyticsInteractor",
        "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "setAnalyticsInteractor",
        "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V", "model",
        "Ldigifit/android/virtuagym/structure/presentation/screen/measurement/result/model/NeoHealthOnyxMeasurementModel;",
        "getModel",
        "()Ldigifit/android/virtuagym/structure/presentation/screen/measurement/result/model/NeoHealthOnyxMeasurementModel;",
        "setModel",
        "(Ldigifit/android/virtuagym/structure/presentation/screen/measurement/result/model/NeoHealthOnyxMeasurementModel;)V",
        "navigator", "Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "getNavigator",
        "()Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;", "setNavigator",
        "(Ldigifit/android/virtuagym/structure/presentation/navigation/Navigator;)V", "subscriptions",
        "Lrx/subscriptions/CompositeSubscription;", "view", "onSaveButtonClicked", "", "onViewCreated", "onViewPaused",
        "onViewResumed", "saveMeasurement", "sendScreenEvent", "setImage", "setMeasurementItems", "setSaveButtonColor",
        "Companion", "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class MeasurementResultPresenter implements ScreenPresenter<MeasurementResultPresenter.MeasurementResultView> {
    public static final List<String> metricTypes;
    public MeasurementModel model;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public Navigator navigator;
    public PrimaryColorSource accentColor;
    public AnalyticsTracker analyticsInteractor;
    public MeasurementResultView view;
    /** Starts the body-metric sync once the values are saved. */
    public SyncCommander syncCommander;

    public final Navigator getNavigator() {
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }

        return navigator;
    }

    static {
        List<String> types = CollectionUtils.listOf(new String[]{"weight", "fat", "visceral", "muscle_perc", "daily_calorie_advice", "bonemass", "bodywater"});
        metricTypes = types;
    }

    public interface MeasurementResultView {
        void setMeasurementItems(List<? extends MeasurementItem> measurementItems);

        void showImage(int source);

        void showSaveButtonColor(int color);

        NeoHealthMeasurement getMeasurementData();
    }
}
