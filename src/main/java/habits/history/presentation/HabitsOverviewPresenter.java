package habits.history.presentation;

import common.data.LocaleProvider;
import app.analytics.AnalyticsTracker;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.sync.SyncBus;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import common.presentation.navigation.IDiaryNavigator;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.android.features.habits.HabitStrings;
import app.habits.HabitCompletionController;
import app.habits.HabitWeekInteractor;
import app.habits.model.habit.HabitDayProgress;
import app.habits.model.habit.HabitWeek;
import habits.navigation.HabitNavigator;
import habits.widget.model.HabitWidget;
import habits.widget.model.HabitWidgetFactory;
import kotlin.Metadata;
import kotlin.Unit;
import app.util.CollectionUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import kotlin.NoWhenBranchMatchedException;

@Metadata(bv = {1, 0, 3}, d1 = "\0z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001LB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\b\u00104\u001a\u000205H\u0002J\u0006\u00106\u001a\u000205J\u000e\u00107\u001a\u0002052\u0006\u0010\n\u001a\u00020\u000bJ\u000e\u00108\u001a\u0002052\u0006\u00109\u001a\u00020:J\u0016\u0010;\u001a\u0002052\f\u0010<\u001a\b\u0012\u0004\u0012\u00020>0=H\u0002J\u0006\u0010?\u001a\u000205J\u0006\u0010@\u001a\u000205J\u0006\u0010A\u001a\u000205J\u0010\u0010B\u001a\u0002052\u0006\u00103\u001a\u00020\u0002H\u0016J\u0006\u0010C\u001a\u000205J\b\u0010D\u001a\u000205H\u0016J\b\u0010E\u001a\u000205H\u0016J\b\u0010F\u001a\u000205H\u0002J\b\u0010G\u001a\u000205H\u0002J\u0010\u0010H\u001a\u0002052\u0006\u0010I\u001a\u00020JH\u0002J\b\u0010K\u001a\u000205H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u0016\u0010\n\u001a\n \f*\u0004\u0018\u00010\u000b0\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\r\u001a\u00020\u000e8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001e\u0010\u0013\u001a\u00020\u00148\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001e\u0010\u0019\u001a\u00020\u001a8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001e\u0010\u001f\u001a\u00020 8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u001e\u0010%\u001a\u00020&8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u000e\u0010+\u001a\u00020,X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010-\u001a\u00020.8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u00100\"\u0004\b1\u00102R\u000e\u00103\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006M", d2 = {"Ldigifit/android/features/habits/presentation/screen/history/presenter/HabitsOverviewPresenter;",
        "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;",
        "Ldigifit/android/features/habits/presentation/screen/history/presenter/HabitsOverviewPresenter$View;", "()V",
        "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V",
        "day", "Ldigifit/android/common/structure/data/unit/Timestamp;", "kotlin.jvm.PlatformType", "diaryNavigator",
        "Ldigifit/android/common/structure/presentation/navigation/IDiaryNavigator;", "getDiaryNavigator",
        "()Ldigifit/android/common/structure/presentation/navigation/IDiaryNavigator;", "setDiaryNavigator",
        "(Ldigifit/android/common/structure/presentation/navigation/IDiaryNavigator;)V",
        "habitCompletedDialogInteractor", "Ldigifit/android/features/habits/domain/HabitCompletedDialogInteractor;",
        "getHabitCompletedDialogInteractor",
        "()Ldigifit/android/features/habits/domain/HabitCompletedDialogInteractor;",
        "setHabitCompletedDialogInteractor",
        "(Ldigifit/android/features/habits/domain/HabitCompletedDialogInteractor;)V", "habitWeekInteractor",
        "Ldigifit/android/features/habits/domain/HabitWeekInteractor;", "getHabitWeekInteractor",
        "()Ldigifit/android/features/habits/domain/HabitWeekInteractor;", "setHabitWeekInteractor",
        "(Ldigifit/android/features/habits/domain/HabitWeekInteractor;)V", "habitWidgetFactory",
        "Ldigifit/android/features/habits/presentation/widget/habit/model/HabitWidgetFactory;", "getHabitWidgetFactory",
        "()Ldigifit/android/features/habits/presentation/widget/habit/model/HabitWidgetFactory;",
        "setHabitWidgetFactory",
        "(Ldigifit/android/features/habits/presentation/widget/habit/model/HabitWidgetFactory;)V", "navigator",
        "Ldigifit/android/features/habits/presentation/navigation/NavigatorHabits;", "getNavigator",
        "()Ldigifit/android/features/habits/presentation/navigation/NavigatorHabits;", "setNavigator",
        "(Ldigifit/android/features/habits/presentation/navigation/NavigatorHabits;)V", "subscriptions",
        "Lrx/subscriptions/CompositeSubscription;", "syncBus", "Ldigifit/android/common/structure/domain/sync/SyncBus;",
        "getSyncBus", "()Ldigifit/android/common/structure/domain/sync/SyncBus;", "setSyncBus",
        "(Ldigifit/android/common/structure/domain/sync/SyncBus;)V", "view", "loadHabits", "", "onEditButtonClicked",
        "onHabitDayClicked", "onHabitTitleClicked", "habit",
        "Ldigifit/android/features/habits/domain/model/habit/Habit;", "onHabitsLoaded", "widgets", "",
        "Ldigifit/android/features/habits/presentation/widget/habit/model/HabitWidget;", "onMenuTodayClicked",
        "onNextDateClicked", "onPreviousDateClicked", "onViewCreated", "onViewPaused", "onViewResumed",
        "sendScreenEvent", "setEditItemVisibility", "subscribeToSyncFinished", "updateDate", "addedDays", "",
        "weekSelected", "View", "habits_release"}, k = 1, mv = {1, 1, 16})
public final class HabitsOverviewPresenter implements ScreenPresenter<HabitsOverviewPresenter.View> {
    
    public AnalyticsTracker analyticsInteractor;
    
    public HabitNavigator navigator;
    
    public IDiaryNavigator diaryNavigator;
    
    public View view;
    
    public HabitWidgetFactory habitWidgetFactory;
    
    public HabitWeekInteractor habitWeekInteractor;
    
    public HabitCompletionController habitCompletedDialogInteractor;
    
    public SyncBus syncBus;
    
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    
    public Timestamp day = Timestamp.now();
    
    private Subscription loadSubscription;
    
    public final void loadHabits() {
        if (loadSubscription != null) {
            subscriptions.remove(loadSubscription);
        }
        view.showLoader();
        Subscription subscription = AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(habitWeekInteractor.getHabitWeeks(day)), habitWeeksResult -> {
            List<HabitWeek> habitWeeks = (List<HabitWeek>) habitWeeksResult;
            ArrayList<HabitWidget> widgets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(habitWeeks, 10));
            for (HabitWeek habitWeek : habitWeeks) {
                HabitWidgetFactory factory = habitWidgetFactory;
                Timestamp currentDay = day;
                HabitWidget widget;
                switch (habitWeek.getType()) {
                    case STEPS: {
                        String goalSteps = NumberFormat.getNumberInstance(LocaleProvider.getLocale()).format((long) habitWeek.habit.dailyGoal);
                        String title = ((ResourceRetrieverImpl) factory.resourceRetriever).getString(HabitStrings.habit_steps_title, goalSteps);
                        // The entry of today, if the week has one
                        HabitDayProgress todayEntry = null;
                        for (HabitDayProgress entry : habitWeek.days) {
                            if (entry.date.isToday()) {
                                todayEntry = entry;
                                break;
                            }
                        }
                        float todaySteps = todayEntry != null ? todayEntry.amountDone : 0.0F;
                        String subtitle;
                        if (currentDay.isInCurrentWeek()) {
                            subtitle = ((ResourceRetrieverImpl) factory.resourceRetriever).getStringForCount(HabitStrings.habit_steps_subtitle, (int) todaySteps);
                        } else {
                            subtitle = "";
                        }
                        widget = new HabitWidget(habitWeek, title, subtitle);
                        break;
                    }
                    case CARDIO: {
                        int dayCount = habitWeek.habit.preferredDays.size();
                        String title = ((ResourceRetrieverImpl) factory.resourceRetriever).getStringForCount(HabitStrings.habit_cardio_title, dayCount);
                        String subtitle = ((ResourceRetrieverImpl) factory.resourceRetriever).getStringForCount(HabitStrings.habit_cardio_subtitle, (int) habitWeek.habit.dailyGoal);
                        widget = new HabitWidget(habitWeek, title, subtitle);
                        break;
                    }
                    case STRENGTH: {
                        int dayCount = habitWeek.habit.preferredDays.size();
                        String title = ((ResourceRetrieverImpl) factory.resourceRetriever).getStringForCount(HabitStrings.habit_strength_title, dayCount);
                        String subtitle = ((ResourceRetrieverImpl) factory.resourceRetriever).getStringForCount(HabitStrings.habit_strength_subtitle, (int) habitWeek.habit.dailyGoal);
                        widget = new HabitWidget(habitWeek, title, subtitle);
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                widgets.add(widget);
            }
            view.hideLoader();
            if (!widgets.isEmpty()) {
                view.showHabitList();
                view.showEditButton();
                view.showHabitWidgets(widgets);
                Timestamp today = Timestamp.now().getStartOfDay();
                if (day.getStartOfDay().isSameOrAfter(today)) {
                    view.hideNextDateButton();
                } else {
                    view.showNextDateButton();
                }
            } else {
                view.showEmptyState();
                view.hideEditButton();
            }
            if (day.isSameDay(Timestamp.now())) {
                habitCompletedDialogInteractor.notifyHabitsCompleted(habitWeeks);
            }
            return Unit.INSTANCE;
        });
        loadSubscription = subscription;
        subscriptions.add(subscription);
    }
    
    public final void updateDate(int addedDays) {
        Calendar calendar = day.toCalendar();
        calendar.add(Calendar.DAY_OF_YEAR, addedDays);
        day = Timestamp.fromMillis(calendar.getTimeInMillis());
        refreshDayViews();
        loadHabits();
    }
    
    public final void onMenuTodayClicked() {
        day = Timestamp.now();
        refreshDayViews();
        loadHabits();
    }
    
    public final void refreshDayViews() {
        view.showDate(day);
        view.showDayTitle(day);
    }
    
    public static interface View {
        
        public abstract void showEditButton();
        
        public abstract void hideEditButton();
        
        public abstract void showNextDateButton();
        
        public abstract void hideNextDateButton();
        
        public abstract void showHabitWidgets(java.util.List<HabitWidget> habitWidgets);
        
        public abstract void showEmptyState();
        
        public abstract void showHabitList();
        
        public abstract void showLoader();
        
        public abstract void hideLoader();
        
        public abstract void showDate(Timestamp date);
        
        public abstract void showDayTitle(Timestamp date);
    }
}
