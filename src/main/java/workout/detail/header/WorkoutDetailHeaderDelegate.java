package workout.detail.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.color.HasColor;
import app.theme.color.SecondaryColorSource;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import app.elralor.ElraLor;
import app.common.base.domain.model.time.Duration;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.adapter.ListItem;
import common.adapter.ViewTypeDelegateAdapter;
import velrato.android.common.structure.presentation.widget.tab.TabItem;
import velrato.android.common.structure.presentation.widget.tab.TabPagerAdapter;
import velrato.android.features.fitness.structure.domain.activity.injection.view.injector.AllKt;
import velrato.android.features.fitness.structure.domain.plan.detail.item.WorkoutDetailItem;
import app.component.AppComponentImpl2;
import velrato.android.virtuagym.pro.exerk.R;
import app.ids.ViewIds;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bH\u0016\u00a8\u0006\r", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/workout/detail/view/header/WorkoutDetailHeaderItemDelegateAdapter;",
        "Ldigifit/android/common/structure/presentation/adapter/ViewTypeDelegateAdapter;", "()V", "onBindViewHolder",
        "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "item",
        "Ldigifit/android/common/structure/presentation/adapter/ListItem;", "onCreateViewHolder", "parent",
        "Landroid/view/ViewGroup;", "ViewHolder", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class WorkoutDetailHeaderDelegate implements ViewTypeDelegateAdapter {

    @Override // velrato.android.common.structure.presentation.adapter.ViewTypeDelegateAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (viewGroup != null) {
            return new HeaderViewHolder(AppComponentHolder.inflate(viewGroup, R.layout.view_holder_workout_detail_header, false, 2));
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override // velrato.android.common.structure.presentation.adapter.ViewTypeDelegateAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        if (viewHolder != null) {
            if (listItem != null) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                WorkoutDetailItem workoutDetailItem = (WorkoutDetailItem) listItem;
                Difficulty difficulty = workoutDetailItem.difficulty;
                View levelIconRoot = headerViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(levelIconRoot, "itemView");
                ((ImageView) levelIconRoot.findViewById(ViewIds.level_icon)).setImageResource(difficulty.getmAlternativeIconResId());
                View levelTintRoot = headerViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(levelTintRoot, "itemView");
                ImageView imageView = (ImageView) levelTintRoot.findViewById(ViewIds.level_icon);
                HasColor hasColor = headerViewHolder.primaryColor;
                if (hasColor != null) {
                    imageView.setColorFilter(hasColor.getColor());
                    View levelNameRoot = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(levelNameRoot, "itemView");
                    TextView textView = (TextView) levelNameRoot.findViewById(ViewIds.level_name);
                    Intrinsics.checkNotNullExpressionValue(difficulty, "difficulty");
                    textView.setText(difficulty.getTitleResId());
                    ElraLor elraLor = workoutDetailItem.elraLor;
                    String quantityString;
                    if (elraLor.weeks > 1) {
                        int weeks = elraLor.weeks;
                        View weeksRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(weeksRoot, "itemView");
                        quantityString = weeksRoot.getResources().getQuantityString(R.plurals.workoutdetails_repeat_weeks, weeks, Integer.valueOf(weeks));
                        Intrinsics.checkNotNullExpressionValue(quantityString, "itemView.resources.getQu…peat_weeks, weeks, weeks)");
                    } else if (elraLor.dayNames.size() > 1) {
                        int days = elraLor.dayNames.size();
                        View daysRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(daysRoot, "itemView");
                        quantityString = daysRoot.getResources().getString(R.string.x_days, Integer.valueOf(days));
                        Intrinsics.checkNotNullExpressionValue(quantityString, "itemView.resources.getSt\u2026ng(R.string.x_days, days)");
                    } else {
                        long seconds = workoutDetailItem.duration;
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        Duration duration = new Duration(seconds, timeUnit);
                        duration.round(15, 5);
                        View minutesRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(minutesRoot, "itemView");
                        quantityString = minutesRoot.getResources().getString(R.string.duration_minute_shortest, Integer.valueOf(duration.getInMinutes()));
                        Intrinsics.checkNotNullExpressionValue(quantityString, "itemView.resources.getSt\u2026test, duration.inMinutes)");
                    }
                    View durationRoot = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(durationRoot, "itemView");
                    ((TextView) durationRoot.findViewById(ViewIds.duration)).setText(quantityString);
                    View durationIconRoot = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(durationIconRoot, "itemView");
                    ImageView durationIcon = (ImageView) durationIconRoot.findViewById(ViewIds.duration_icon);
                    HasColor durationIconColor = headerViewHolder.primaryColor;
                    if (durationIconColor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
                        throw null;
                    }
                    durationIcon.setColorFilter(durationIconColor.getColor());
                    if (!Intrinsics.areEqual(headerViewHolder.boundItem, workoutDetailItem)) {
                        AppCompatActivity appCompatActivity = headerViewHolder.activity;
                        if (appCompatActivity != null) {
                            FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
                            headerViewHolder.tabAdapter = new TabPagerAdapter(supportFragmentManager);
                            ArrayList<TabItem> tabs = new ArrayList<>();
                            WorkoutDetailsFragment workoutDetailsFragment = new WorkoutDetailsFragment();
                            workoutDetailsFragment.workoutDetailItem = workoutDetailItem;
                            MuscleHeaderFragment muscleHeaderFragment = new MuscleHeaderFragment();
                            HashMap<String, Integer> muscleGroupWeights = workoutDetailItem.muscleGroupWeights;
                            if (muscleGroupWeights != null) {
                                muscleHeaderFragment.muscleGroupWeights = muscleGroupWeights;
                                View detailsRoot = headerViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(detailsRoot, "itemView");
                                String detailsTitle = detailsRoot.getResources().getString(R.string.details);
                                tabs.add(new TabItem(detailsTitle, workoutDetailsFragment));
                                View musclesRoot = headerViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(musclesRoot, "itemView");
                                String musclesTitle = musclesRoot.getResources().getString(R.string.muscles);
                                tabs.add(new TabItem(musclesTitle, muscleHeaderFragment));
                                TabPagerAdapter tabPagerAdapter = headerViewHolder.tabAdapter;
                                if (tabPagerAdapter != null) {
                                    tabPagerAdapter.setItems(tabs);
                                    headerViewHolder.itemView.post(new AttachTabsRunnable(headerViewHolder));
                                    headerViewHolder.boundItem = workoutDetailItem;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.checkNotNullParameter(null, "muscleGroupWeights");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                    int dayCount = workoutDetailItem.elraLor.dayNames.size();
                    if (dayCount > 1) {
                        View caloriesHolderRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(caloriesHolderRoot, "itemView");
                        ConstraintLayout constraintLayout = (ConstraintLayout) caloriesHolderRoot.findViewById(ViewIds.calories_holder);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.calories_holder");
                        AppComponentHolder.hide(constraintLayout);
                        return;
                    }
                    View amountRoot = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(amountRoot, "itemView");
                    ((TextView) amountRoot.findViewById(ViewIds.amount_calories)).setText(String.valueOf(workoutDetailItem.calories));
                    View caloriesIconRoot = headerViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(caloriesIconRoot, "itemView");
                    ImageView caloriesIcon = (ImageView) caloriesIconRoot.findViewById(ViewIds.calories_icon);
                    HasColor caloriesIconColor = headerViewHolder.primaryColor;
                    if (caloriesIconColor != null) {
                        caloriesIcon.setColorFilter(caloriesIconColor.getColor());
                        View descriptionRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(descriptionRoot, "itemView");
                        TextView caloriesDescription = (TextView) descriptionRoot.findViewById(ViewIds.calories_description);
                        Intrinsics.checkNotNullExpressionValue(caloriesDescription, "itemView.calories_description");
                        View descriptionTextRoot = headerViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(descriptionTextRoot, "itemView");
                        TextView caloriesDescriptionSource = (TextView) descriptionTextRoot.findViewById(ViewIds.calories_description);
                        Intrinsics.checkNotNullExpressionValue(caloriesDescriptionSource, "itemView.calories_description");
                        caloriesDescription.setText(kotlin.text.StringsKt.capitalize(caloriesDescriptionSource.getText().toString()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatActivity activity;
        public WorkoutDetailItem boundItem;
        public SecondaryColorSource primaryColor;
        public TabPagerAdapter tabAdapter;

        public HeaderViewHolder(View view) {
            super(view);
            if (view != null) {
                AppComponentImpl2 component = (AppComponentImpl2) AllKt.injector(view);
                this.activity = AppComponentHolder.toAppCompatActivity(component.activityContext);
                SecondaryColorSource colorSource = component.component.primaryColor();
                dagger.internal.Preconditions.checkNotNull(colorSource, "Cannot return null from a non-@Nullable component method");
                this.primaryColor = colorSource;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "header");
            throw null;
        }
    }
}
