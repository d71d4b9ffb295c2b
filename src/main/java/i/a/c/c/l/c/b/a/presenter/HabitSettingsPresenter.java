package i.a.c.c.l.c.b.a.presenter;

import app.analytics.AnalyticsTracker;

import app.habits.HabitFactory;

import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.habits.db.habit.HabitDataMapper;

import app.habits.model.habit.Habit;

import i.a.c.c.l.c.b.a.settings.HabitSettingsItem;
import i.a.c.c.l.c.b.a.settings.HabitSettingsMapper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\"\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u00019B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\b\u0010$\u001a\u00020%H\u0002J\b\u0010&\u001a\u00020'H\u0002J\u001c\u0010(\u001a\b\u0012\u0004\u0012\u00020*0)2\f\u0010+\u001a\b\u0012\u0004\u0012\u00020,0)H\u0002J\u0006\u0010-\u001a\u00020'J\u000e\u0010.\u001a\u00020'2\u0006\u0010/\u001a\u00020\u001dJ\u0006\u00100\u001a\u00020'J\u0010\u00101\u001a\u00020'2\u0006\u0010#\u001a\u00020\u0002H\u0016J\u0006\u00102\u001a\u00020'J\b\u00103\u001a\u00020'H\u0016J\u0016\u00104\u001a\u00020%2\f\u0010+\u001a\b\u0012\u0004\u0012\u00020,0)H\u0002J\u000e\u00105\u001a\b\u0012\u0004\u0012\u00020,06H\u0002J\b\u00107\u001a\u00020'H\u0016J\b\u00108\u001a\u00020'H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u00020\u00178\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u0012\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u001eR\u000e\u0010\u001f\u001a\u00020 X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006:", d2 = {"Ldigifit/android/features/habits/presentation/screen/settings/detail/presenter/HabitSettingsDetailPresenter;", "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;", "Ldigifit/android/features/habits/presentation/screen/settings/detail/presenter/HabitSettingsDetailPresenter$View;", "()V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V", "detailInteractor", "Ldigifit/android/features/habits/presentation/screen/settings/detail/model/HabitSettingsDetailInteractor;", "getDetailInteractor", "()Ldigifit/android/features/habits/presentation/screen/settings/detail/model/HabitSettingsDetailInteractor;", "setDetailInteractor", "(Ldigifit/android/features/habits/presentation/screen/settings/detail/model/HabitSettingsDetailInteractor;)V", "habitDataMapper", "Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;", "getHabitDataMapper", "()Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;", "setHabitDataMapper", "(Ldigifit/android/features/habits/domain/db/habit/HabitDataMapper;)V", "habitFactory", "Ldigifit/android/features/habits/domain/HabitFactory;", "getHabitFactory", "()Ldigifit/android/features/habits/domain/HabitFactory;", "setHabitFactory", "(Ldigifit/android/features/habits/domain/HabitFactory;)V", "newDailyGoal", "", "Ljava/lang/Float;", "settingsDetailItem", "Ldigifit/android/features/habits/presentation/screen/settings/detail/model/HabitSettingsDetailItem;", "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "view", "isHabitChanged", "", "loadHabitSettings", "", "mapToDays", "", "Ldigifit/android/features/habits/domain/model/habit/Habit$Day;", "selectedDays", "", "onDailyGoalClicked", "onDailyGoalDialogOkClicked", "value", "onFinish", "onViewCreated", "onViewPaused", "onViewResumed", "preferredDaysChanged", "saveChanges", "Lrx/Single;", "sendScreenEvent", "updatePreferredDays", "View", "habits_release"}, k = 1, mv = {1, 1, 16})
public final class HabitSettingsPresenter implements ScreenPresenter<HabitSettingsPresenter.HabitSettingsView> {
    public AnalyticsTracker analyticsInteractor;
    public HabitSettingsMapper detailInteractor;
    public HabitDataMapper habitDataMapper;
    public HabitFactory habitFactory;
    public HabitSettingsView view;
    public HabitSettingsItem settingsDetailItem;
    public Float newDailyGoal;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void applyDailyGoal(float value) {
        Float boxedValue = value;
        this.newDailyGoal = Float.valueOf(boxedValue);
        HabitSettingsView currentView = this.view;
        if (currentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else {
            HabitSettingsItem item = this.settingsDetailItem;
            if (item != null) {
                currentView.setDailyGoal(item, value);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("settingsDetailItem");
            throw null;
        }
    }

    public interface HabitSettingsView {
        Habit getHabit();
        void setDailyGoal(HabitSettingsItem item, float dailyGoal);
        void showSettings(HabitSettingsItem item);
        void refreshItem(HabitSettingsItem item);
        void closeScreen();
        void showChangesSaved();

        void showDailyGoalPicker(HabitSettingsItem item);
        void showPreferredDays(Set<? extends Habit.HabitDay> days);
        Set<Integer> getSelectedDays();

        void showDailyGoal(HabitSettingsItem item, float dailyGoal);
        void refreshView();
    }
}
