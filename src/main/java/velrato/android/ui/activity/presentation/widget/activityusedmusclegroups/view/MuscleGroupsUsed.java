package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.CollectionUtils;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.activitydefinition.ActivityDefinition;
import app.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.util.kotlin.extensions.common.ExtensionsUtils;
import velrato.android.library.injection.component.view.base.util.helper.Injector;
import velrato.android.virtuagym.pro.exerk.R;
import app.component2.ViewModule;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.interactor.MuscleGroupsUsedInteractor;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.ActivityDefinitionAction;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter;

import kotlin.Metadata;
import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dagger.internal.Preconditions;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u0080\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u001e\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002:\u0002[\\B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B\u0017\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010@\u001a\u00020AH\u0016J \u0010B\u001a\u00020\n2\u0016\u0010C\u001a\u0012\u0012\u0004\u0012\u00020\n\u0012\b\u0012\u00060ER\u00020\u00000DH\u0002J\u001c\u0010F\u001a\u00020A2\n\u0010G\u001a\u000602R\u00020\u00002\u0006\u0010H\u001a\u00020IH\u0002J*\u0010J\u001a\u00020A2\"\u0010K\u001a\u001e\u0012\u0004\u0012\u000200\u0012\u0004\u0012\u00020\n0/j\u000e\u0012\u0004\u0012\u000200\u0012\u0004\u0012\u00020\n`3J\u0018\u0010L\u001a\u00020A2\u0006\u0010M\u001a\u0002002\u0006\u0010H\u001a\u00020IH\u0016J\b\u0010N\u001a\u00020AH\u0002J\b\u0010O\u001a\u00020AH\u0002J\b\u0010P\u001a\u00020AH\u0002J\b\u0010Q\u001a\u00020AH\u0002J\u0014\u0010R\u001a\u00020S2\n\u0010M\u001a\u000602R\u00020\0H\u0002J\u0014\u0010T\u001a\u00020S2\n\u0010M\u001a\u000602R\u00020\0H\u0002J<\u0010U\u001a\u0012\u0012\u0004\u0012\u00020\n\u0012\b\u0012\u00060ER\u00020\u00000D2\"\u0010K\u001a\u001e\u0012\u0004\u0012\u000200\u0012\u0004\u0012\u00020\n0/j\u000e\u0012\u0004\u0012\u000200\u0012\u0004\u0012\u00020\n`3H\u0002J\u0006\u0010V\u001a\u00020AJ\u0006\u0010W\u001a\u00020AJ\u000e\u0010X\u001a\u00020A2\u0006\u0010Y\u001a\u00020ZR\u000e\u0010\t\u001a\u00020\nX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\nX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010(\u001a\u00020)8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-R>\u0010.\u001a2\u0012\u0004\u0012\u000200\u0012\u000e\u0012\f\u0012\b\u0012\u000602R\u00020\u0000010/j\u0018\u0012\u0004\u0012\u000200\u0012\u000e\u0012\f\u0012\b\u0012\u000602R\u00020\u000001`3X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u00104\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u00107\"\u0004\b8\u00109R\u001e\u0010:\u001a\u00020;8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b<\u0010=\"\u0004\b>\u0010?\u00a8\u0006]",
        d2 = {"Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/view/MuscleGroupsUsed;", "Landroid/widget/RelativeLayout;", "Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/presenter/MuscleGroupsUsedPresenter$View;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "BACK", "", "BACK_ARMS_FOREARMS", "BACK_ARMS_TRICEPS", "BACK_BACK_LATS", "BACK_BACK_LOWER", "BACK_BACK_UPPER", "BACK_FULL_BODY", "BACK_HANDS", "BACK_LEGS_ABDUCTOR", "BACK_LEGS_CALVES", "BACK_LEGS_GLUTES", "BACK_LEGS_HAMSTRINGS", "BACK_NECK_", "BACK_SHOULDERS_DELTOIDS", "FRONT", "FRONT_ABS_OBLIQUES", "FRONT_ABS_STRAIGHT", "FRONT_ARMS_BICEPS", "FRONT_ARMS_FOREARMS", "FRONT_CARDIO", "FRONT_CHEST_", "FRONT_FULL_BODY", "FRONT_HANDS", "FRONT_LEGS_ABDUCTOR", "FRONT_LEGS_ADDUCTOR", "FRONT_LEGS_CALVES", "FRONT_LEGS_QUADS", "FRONT_LEGS_SHINS", "FRONT_NECK_", "FRONT_SHOULDERS_DELTOIDS", "activity", "Landroid/app/Activity;", "getActivity", "()Landroid/app/Activity;", "setActivity", "(Landroid/app/Activity;)V", "availableMuscleGroups", "Ljava/util/HashMap;", "", "", "Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/view/MuscleGroupsUsed$MuscleGroupImage;", "Lkotlin/collections/HashMap;", "presenter", "Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/presenter/MuscleGroupsUsedPresenter;", "getPresenter", "()Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/presenter/MuscleGroupsUsedPresenter;", "setPresenter", "(Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/presenter/MuscleGroupsUsedPresenter;)V", "primaryColor", "Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "getPrimaryColor", "()Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "setPrimaryColor", "(Ldigifit/android/common/structure/domain/branding/PrimaryColor;)V", "clearHighlight", "", "getMostUsedMuscleGroupWeight", "muscleGroupImageWeights", "", "Ldigifit/android/ui/activity/presentation/widget/activityusedmusclegroups/view/MuscleGroupsUsed$MuscleGroupWeightedImage;", "highlightMuscleGroupImage", "muscleGroupImage", "alpha", "", "highlightMuscleGroups", "muscleGroupWeights", "highlightMusclegroup", "muscleGroup", "init", "initMuscleImages", "initViews", "inject", "isFullBodyImage", "", "isMuscleGroupPartFullBody", "mapMuscleGroupWeightsWithImages", "onViewDestroyed", "onViewPaused", "showMuscleGroupsForActivityDefinition", "activityDefinitionId", "", "MuscleGroupImage", "MuscleGroupWeightedImage", "activity-ui_release"},
        k = 1,
        mv = {1, 1, 16}
)
public final class MuscleGroupsUsed extends RelativeLayout implements MuscleGroupsUsedPresenter.View {
    public final int BACK = 1;
    public final int BACK_ARMS_FOREARMS = R.drawable.man_back_arms_forearms;
    public final int BACK_HANDS = R.drawable.man_back_hand;
    public final int BACK_ARMS_TRICEPS = R.drawable.man_back_arms_triceps;
    public final int BACK_BACK_LATS = R.drawable.man_back_back_lats;
    public final int BACK_BACK_LOWER = R.drawable.man_back_back_lower;
    public final int BACK_BACK_UPPER = R.drawable.man_back_back_upper;
    public final int BACK_LEGS_ABDUCTOR = R.drawable.man_back_legs_abductor;
    public final int BACK_LEGS_CALVES = R.drawable.man_back_legs_calves;
    public final int BACK_LEGS_GLUTES = R.drawable.man_back_legs_glutes;
    public final int BACK_LEGS_HAMSTRINGS = R.drawable.man_back_legs_hamstrings;
    public final int BACK_NECK_ = R.drawable.man_back_neck_;
    public final int BACK_SHOULDERS_DELTOIDS = R.drawable.man_back_shoulders_deltoids;
    public final int BACK_FULL_BODY = R.drawable.man_back_full_body;
    // Front side; keeps its default value 0
    public int FRONT;
    public final int FRONT_ABS_STRAIGHT = R.drawable.man_front_abs_straight;
    public final int FRONT_ABS_OBLIQUES = R.drawable.man_front_abs_obliques;
    public final int FRONT_ARMS_BICEPS = R.drawable.man_front_arms_biceps;
    public final int FRONT_ARMS_FOREARMS = R.drawable.man_front_arms_forearms;
    public final int FRONT_CARDIO = R.drawable.man_front_cardio;
    public final int FRONT_CHEST_ = R.drawable.man_front_chest_;
    public final int FRONT_HANDS = R.drawable.man_front_hand;
    public final int FRONT_LEGS_ABDUCTOR = R.drawable.man_front_legs_abductor;
    public final int FRONT_LEGS_ADDUCTOR = R.drawable.man_front_legs_adductor;
    public final int FRONT_LEGS_CALVES = R.drawable.man_front_legs_calves;
    public final int FRONT_LEGS_QUADS = R.drawable.man_front_legs_quads;
    public final int FRONT_LEGS_SHINS = R.drawable.man_front_legs_shins;
    public final int FRONT_NECK_ = R.drawable.man_front_neck_;
    public final int FRONT_SHOULDERS_DELTOIDS = R.drawable.man_front_shoulders_deltoids;
    public final int FRONT_FULL_BODY = R.drawable.man_front_full_body;
    public MuscleGroupsUsedPresenter presenter;
    public PrimaryColor primaryColor;
    public HashMap _$_findViewCache;
    public Activity activity;
    public final HashMap<String, List<MuscleGroupImage>> availableMuscleGroups;

    public final class MuscleGroupImage {
        public final int imageResId;
        public final int weight;

        public MuscleGroupImage(int imageResId, int weight) {
            this.imageResId = imageResId;
            this.weight = weight;
        }
    }

    public final class MuscleGroupWeightedImage {
        public final MuscleGroupImage image;
        public int totalWeight;

        public MuscleGroupWeightedImage(MuscleGroupImage image, int totalWeight) {
            this.image = image;
            this.totalWeight = totalWeight;
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final MuscleGroupsUsedPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(MuscleGroupsUsedPresenter presenter) {
        this.presenter = presenter;
    }

    public final PrimaryColor getPrimaryColor() {
        return this.primaryColor;
    }

    public final void setPrimaryColor(PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
    }

    public final void onViewPaused() {
        MuscleGroupsUsedPresenter.View view = presenter.view;
        view.clearHighlight();
    }

    public final void onViewDestroyed() {
        presenter.subscriptions.clear();
    }

    public final void init() {
        ViewModule viewModule = (ViewModule) Injector.get(this);
        this.activity = ExtensionsUtils.provideActivity(viewModule.uiModule);
        MuscleGroupsUsedInteractor interactor = new MuscleGroupsUsedInteractor();
        MuscleGroupsUsedPresenter presenter = new MuscleGroupsUsedPresenter();
        ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
        ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
        mapper.database = viewModule.createContextConfig();
        repository.mapper = mapper;
        interactor.activityDefinitionRepository = repository;
        presenter.muscleGroupsUsedInteractor = interactor;
        ExtensionsUtils.provideActivity(viewModule.uiModule);
        this.presenter = presenter;
        PrimaryColor primaryColor = viewModule.appComponent.primaryColor();
        Preconditions.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        this.primaryColor = primaryColor;
        View.inflate(this.getContext(), R.layout.widget_used_muscle_groups, this);
        HashMap muscleGroups = this.availableMuscleGroups;
        String key = "arms_forearms";
        Collection images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_ARMS_FOREARMS, this.FRONT),
                new MuscleGroupImage(this.BACK_ARMS_FOREARMS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "arms_triceps";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_ARMS_TRICEPS, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "back_lats";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_BACK_LATS, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "back_lower";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_BACK_LOWER, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "back_upper";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_BACK_UPPER, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "hands";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_HANDS, this.FRONT),
                new MuscleGroupImage(this.BACK_HANDS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_abductor";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_LEGS_ABDUCTOR, this.FRONT),
                new MuscleGroupImage(this.BACK_LEGS_ABDUCTOR, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_calves";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_LEGS_CALVES, this.FRONT),
                new MuscleGroupImage(this.BACK_LEGS_CALVES, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_glutes";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_LEGS_GLUTES, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_hamstrings";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_LEGS_HAMSTRINGS, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "neck_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_NECK_, this.FRONT),
                new MuscleGroupImage(this.BACK_NECK_, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "shoulders_deltoidsfront";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_SHOULDERS_DELTOIDS, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "shoulders_deltoidsback";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.BACK_SHOULDERS_DELTOIDS, this.BACK));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "shoulders_deltoidsmiddle";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_SHOULDERS_DELTOIDS, this.FRONT),
                new MuscleGroupImage(this.BACK_SHOULDERS_DELTOIDS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "shoulders_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_SHOULDERS_DELTOIDS, this.FRONT),
                new MuscleGroupImage(this.BACK_SHOULDERS_DELTOIDS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "abs_straight";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_ABS_STRAIGHT, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "abs_obliques";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_ABS_OBLIQUES, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "abs_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_ABS_STRAIGHT, this.FRONT),
                new MuscleGroupImage(this.FRONT_ABS_OBLIQUES, this.FRONT)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "arms_biceps";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_ARMS_BICEPS, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "cardiovascular_all";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_CARDIO, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "chest_all";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_CHEST_, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "chest_lower";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_CHEST_, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "chest_upper";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_CHEST_, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_adductor";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_LEGS_ADDUCTOR, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_quads";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_LEGS_QUADS, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_shins";
        images = CollectionUtils.listOf(new MuscleGroupImage(this.FRONT_LEGS_SHINS, this.FRONT));
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "back_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.BACK_BACK_UPPER, this.BACK),
                new MuscleGroupImage(this.BACK_BACK_LATS, this.BACK),
                new MuscleGroupImage(this.BACK_BACK_LOWER, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "arms_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_ARMS_FOREARMS, this.FRONT),
                new MuscleGroupImage(this.FRONT_ARMS_BICEPS, this.FRONT),
                new MuscleGroupImage(this.BACK_ARMS_FOREARMS, this.BACK),
                new MuscleGroupImage(this.BACK_ARMS_TRICEPS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "legs_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.FRONT_LEGS_ABDUCTOR, this.FRONT),
                new MuscleGroupImage(this.FRONT_LEGS_ADDUCTOR, this.FRONT),
                new MuscleGroupImage(this.FRONT_LEGS_CALVES, this.FRONT),
                new MuscleGroupImage(this.FRONT_LEGS_QUADS, this.FRONT),
                new MuscleGroupImage(this.FRONT_LEGS_SHINS, this.FRONT),
                new MuscleGroupImage(this.BACK_LEGS_GLUTES, this.BACK),
                new MuscleGroupImage(this.BACK_LEGS_ABDUCTOR, this.BACK),
                new MuscleGroupImage(this.BACK_LEGS_CALVES, this.BACK),
                new MuscleGroupImage(this.BACK_LEGS_HAMSTRINGS, this.BACK)});
        muscleGroups.put(key, images);
        muscleGroups = this.availableMuscleGroups;
        key = "fullbody_all";
        images = CollectionUtils.listOf(new MuscleGroupImage[]{
                new MuscleGroupImage(this.BACK_FULL_BODY, this.BACK),
                new MuscleGroupImage(this.FRONT_FULL_BODY, this.FRONT)});
        muscleGroups.put(key, images);
        presenter = this.presenter;
        presenter.view = this;
    }

    public final void showMuscleGroupsForActivityDefinition(long activityDefinitionId) {
        presenter.subscriptions.clear();
        MuscleGroupsUsedInteractor interactor = presenter.muscleGroupsUsedInteractor;
        ActivityDefinitionRepository repository = interactor.activityDefinitionRepository;
        rx.Single<ActivityDefinition> activityDefinition = repository.getByRemoteId(activityDefinitionId);
        rx.Subscription subscription = ExtensionsUtils.subscribe(ExtensionsUtils.applySchedulers(activityDefinition), new ActivityDefinitionAction(presenter));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void highlightMusclegroup(String muscleGroup, float alpha) {
        List images = (List) this.availableMuscleGroups.get(muscleGroup);
        if (images != null) {
            Iterator iterator = ((Iterable) images).iterator();

            while (iterator.hasNext()) {
                MuscleGroupImage image = (MuscleGroupImage) iterator.next();
                this.highlightMuscleGroupImage(image, alpha);
            }
        }

    }

    public final void highlightMuscleGroups(HashMap<String, Integer> muscleGroupWeights) {
        Map<Integer, MuscleGroupWeightedImage> weightedImages = new LinkedHashMap<>();
        Iterator<Map.Entry<String, Integer>> weightIterator = muscleGroupWeights.entrySet().iterator();

        while (weightIterator.hasNext()) {
            Map.Entry<String, Integer> weightEntry = weightIterator.next();
            List images = (List) this.availableMuscleGroups.get(weightEntry.getKey());
            if (images == null) {
                images = EmptyList.INSTANCE;
            }

            Iterator imageIterator = ((Iterable) images).iterator();

            while (imageIterator.hasNext()) {
                MuscleGroupImage image = (MuscleGroupImage) imageIterator.next();
                MuscleGroupWeightedImage weightedImage = weightedImages.get(image.imageResId);
                if (weightedImage != null) {
                    weightedImage.totalWeight = weightedImage.totalWeight + weightEntry.getValue().intValue();
                } else {
                    weightedImage = new MuscleGroupWeightedImage(image, weightEntry.getValue().intValue());
                }
                weightedImages.put(image.imageResId, weightedImage);
            }
        }

        int mostUsedWeight = this.getMostUsedMuscleGroupWeight(weightedImages);
        boolean hasImages = !weightedImages.isEmpty();
        int partCount = 0;
        if (hasImages) {
            Iterator<Map.Entry<Integer, MuscleGroupWeightedImage>> entryIterator = weightedImages.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<Integer, MuscleGroupWeightedImage> entry = entryIterator.next();
                if (this.isFullBodyImage(entry.getValue().image)) {
                    ++partCount;
                }
            }
        }

        Iterator<MuscleGroupWeightedImage> valueIterator = weightedImages.values().iterator();

        while (valueIterator.hasNext()) {
            MuscleGroupWeightedImage weightedImage = valueIterator.next();
            MuscleGroupImage image = weightedImage.image;
            float alpha = (float) weightedImage.totalWeight / (float) mostUsedWeight;
            // The full body image fades out the more single parts are shown
            if (this.isMuscleGroupPartFullBody(image)) {
                if (partCount > 0) {
                    alpha = Math.max(0.2F, 0.6F - partCount * 0.1F);
                } else {
                    alpha = 1.0F;
                }
            }

            if (alpha >= 0.2F) {
                this.highlightMuscleGroupImage(image, alpha);
            }
        }
    }

    // Highest total weight, counting only images for which isFullBodyImage holds
    private final int getMostUsedMuscleGroupWeight(Map<Integer, MuscleGroupWeightedImage> muscleGroupImageWeights) {
        Map.Entry<Integer, MuscleGroupWeightedImage> maxEntry = null;
        Iterator<Map.Entry<Integer, MuscleGroupWeightedImage>> iterator = muscleGroupImageWeights.entrySet().iterator();
        if (iterator.hasNext()) {
            maxEntry = iterator.next();
            if (iterator.hasNext()) {
                int maxWeight = this.isFullBodyImage(maxEntry.getValue().image) ? maxEntry.getValue().totalWeight : 0;

                do {
                    Map.Entry<Integer, MuscleGroupWeightedImage> entry = iterator.next();
                    int weight;
                    if (this.isFullBodyImage(entry.getValue().image)) {
                        weight = entry.getValue().totalWeight;
                    } else {
                        weight = 0;
                    }

                    if (maxWeight < weight) {
                        maxEntry = entry;
                        maxWeight = weight;
                    }
                } while (iterator.hasNext());
            }
        }

        MuscleGroupWeightedImage value;
        if (maxEntry != null && (value = maxEntry.getValue()) != null) {
            return value.totalWeight;
        }
        return 0;
    }

    // True for images that are neither a full body nor the cardio image
    public final boolean isFullBodyImage(MuscleGroupImage muscleGroup) {
        return muscleGroup.imageResId != this.FRONT_FULL_BODY && muscleGroup.imageResId != this.BACK_FULL_BODY && muscleGroup.imageResId != this.FRONT_CARDIO;
    }

    private final boolean isMuscleGroupPartFullBody(MuscleGroupImage muscleGroup) {
        return muscleGroup.imageResId == this.FRONT_FULL_BODY || muscleGroup.imageResId == this.BACK_FULL_BODY;
    }

    public final void highlightMuscleGroupImage(MuscleGroupImage muscleGroupImage, float alpha) {
        ImageView imageView = new ImageView(activity);
        imageView.setAlpha(alpha);
        imageView.setColorFilter(this.primaryColor.getColor(), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageResource(muscleGroupImage.imageResId);
        if (muscleGroupImage.weight == this.FRONT) {
            ((FrameLayout) this._$_findCachedViewById(R.id.highlight_front_container)).addView(imageView);
        } else if (muscleGroupImage.weight == this.BACK) {
            ((FrameLayout) this._$_findCachedViewById(R.id.highlight_back_container)).addView(imageView);
        }

    }

    @Override
    public void clearHighlight() {
        ((FrameLayout) this._$_findCachedViewById(R.id.highlight_front_container)).removeAllViews();
        ((FrameLayout) this._$_findCachedViewById(R.id.highlight_back_container)).removeAllViews();
    }

    public MuscleGroupsUsed(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.availableMuscleGroups = new HashMap<>();
        this.init();
    }

    public MuscleGroupsUsed(Context context) {
        super(context);
        this.availableMuscleGroups = new HashMap<>();
        this.init();
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
