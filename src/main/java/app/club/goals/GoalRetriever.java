package app.club.goals;

import app.platform.common.structure.domain.repository.plan.PlanRepository;
import android.content.res.Resources;

import velrato.android.common.structure.domain.UserDetails;
import club.solbevex.ClubFeatureFlags;
import club.tallevik.ClubGoal;
import club.tallevik.ClubGoalMapper;
import velrato.android.common.structure.data.db.EntitiesFunction;
import velrato.android.common.structure.data.db.QueryBuilder;
import app.db.query.factory.DialogHelper;
import app.fit.member.feature.domain.model.goal.ClubGoalRepository;
import app.prefs.AppPrefs;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.common.res.ApiResponseStrings;
import app.util.CollectionUtils;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016H\u0002J\u0012\u0010\u0018\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00170\u00160\u0019J\u0010\u0010\u001a\u001a\u00020\u00172\u0006\u0010\u001b\u001a\u00020\u001cH\u0002R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006\u001d", d2 = {"Ldigifit/android/common/structure/domain/model/goal/GoalRetrieveInteractor;", "", "()V", "clubFeatures", "Ldigifit/android/common/structure/domain/model/club/ClubFeatures;", "getClubFeatures", "()Ldigifit/android/common/structure/domain/model/club/ClubFeatures;", "setClubFeatures", "(Ldigifit/android/common/structure/domain/model/club/ClubFeatures;)V", "clubGoalRepository", "Ldigifit/android/common/structure/domain/db/clubgoal/ClubGoalRepository;", "getClubGoalRepository", "()Ldigifit/android/common/structure/domain/db/clubgoal/ClubGoalRepository;", "setClubGoalRepository", "(Ldigifit/android/common/structure/domain/db/clubgoal/ClubGoalRepository;)V", "resourceRetriever", "Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;", "getResourceRetriever", "()Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;", "setResourceRetriever", "(Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;)V", "getDefaultGoals", "", "Ldigifit/android/common/structure/domain/model/goal/Goal;", "getGoals", "Lrx/Single;", "toGoal", "clubGoal", "Ldigifit/android/common/structure/domain/model/clubgoal/ClubGoal;", "common_release"}, k = 1, mv = {1, 1, 16})
public final class GoalRetriever {
    public PlanRepository planRepository;
    public ResourceRetriever resourceRetriever;
    public ClubGoalRepository clubGoalRepository;
    public ClubFeatureFlags clubFeatures;

    public final Single<List<WorkoutGoal>> getGoals() {
        if (this.clubFeatures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        if (AppPrefs.getBoolean("feature.enable_custom_goals", false)) {
            if (clubGoalRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubGoalRepository");
                throw null;
            }
            UserDetails userDetails = clubGoalRepository.userDetails;
            if (userDetails == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            long clubId = userDetails.getClubId();
            QueryBuilder newQueryBuilder = DialogHelper.newQueryBuilder();
            String[] tables = {"club_tallevik"};
            newQueryBuilder.parts.add(" ");
            newQueryBuilder.parts.add("FROM");
            newQueryBuilder.parts.add(" ");
            newQueryBuilder.addTables(tables);
            newQueryBuilder.parts.add(" ");
            newQueryBuilder.parts.add("WHERE");
            newQueryBuilder.parts.add(" ");
            newQueryBuilder.parts.add("club_id");
            newQueryBuilder.addArgument((Object) Long.valueOf(clubId));
            QueryBuilder.Query build = newQueryBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(build, "query");
            Single selectEntities = DialogHelper.selectEntities(build);
            ClubGoalMapper clubGoalMapper = clubGoalRepository.goalMapper;
            if (clubGoalMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapper");
                throw null;
            }
            Single clubGoals = selectEntities.map(new EntitiesFunction(clubGoalMapper));
            Intrinsics.checkExpressionValueIsNotNull(clubGoals, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
            Single<List<WorkoutGoal>> goals = clubGoals.map(new Func1<List<ClubGoal>, List<WorkoutGoal>>() {
                @Override
                public List<WorkoutGoal> call(List<ClubGoal> goalList) {
                    Intrinsics.checkExpressionValueIsNotNull(goalList, "clubGoals");
                    if (!goalList.isEmpty()) {
                        boolean hasEnabledGoal = false;
                        for (ClubGoal clubGoal : goalList) {
                            if (clubGoal.enabled) {
                                hasEnabledGoal = true;
                                break;
                            }
                        }
                        if (hasEnabledGoal) {
                            List<ClubGoal> sortedGoals = CollectionsKt.sortedWith(goalList, CollectionUtils.compareBy(
                                    new Function1[]{ClubGoalPrimarySortKey.INSTANCE, ClubGoalSecondarySortKey.INSTANCE}));
                            List<WorkoutGoal> workoutGoals = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedGoals, 10));
                            for (ClubGoal clubGoal : sortedGoals) {
                                workoutGoals.add(toGoal(clubGoal));
                            }
                            return workoutGoals;
                        }
                    }
                    // Without any enabled club goal the default goals are used.
                    return getDefaultGoals();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(goals, "clubGoalRepository.getCl\u2026()\n\n                    }");
            return goals;
        }
        List<WorkoutGoal> defaultGoals = getDefaultGoals();
        ScalarSynchronousSingle<List<WorkoutGoal>> just = ScalarSynchronousSingle.create(defaultGoals);
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(getDefaultGoals())");
        return just;
    }

    public final List<WorkoutGoal> getDefaultGoals() {
        DefaultGoal[] values = DefaultGoal.values();
        Collection arrayList = new ArrayList(values.length);
        for (DefaultGoal defaultGoal : values) {
            if (resourceRetriever != null) {
                Resources resources = ((ResourceRetrieverImpl) resourceRetriever).getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resourceRetriever.resources");
                arrayList.add(defaultGoal.toGoal(resources));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
        }
        return (List) arrayList;
    }

    public final WorkoutGoal toGoal(ClubGoal clubGoal) {
        String name;
        if (clubGoal.enabled) {
            name = clubGoal.name;
        } else {
            if (resourceRetriever != null) {
                name = ((ResourceRetrieverImpl) resourceRetriever).getString(ApiResponseStrings.other);
                Intrinsics.checkExpressionValueIsNotNull(name, "resourceRetriever.getString(R.string.other)");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
        }
        return new WorkoutGoal(clubGoal.goalId, clubGoal.technicalValue, name, clubGoal.enabled);
    }
}
