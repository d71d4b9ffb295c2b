package app.android.ui.activity.presentation.screen.activity.overview;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.activity.db.Activity2;
import app.activity.diary.dayview.DayListView;
import app.activitydefinition.ActivityDefinition;
import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.common.time.Timestamp;
import app.data.db.activity.ActivityRepository;
import app.resources.ResourceRetriever;
import app.theme.color.SecondaryColorSource;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import rx.Single;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Behind the diary day screen: loads the day's activities from the local store (named after their
 * stored definitions), steps to the day before or after, and deletes the selected activities.
 */
public class DayPresenter {

    public ActivityRepository activityRepository;
    public ActivityDefinitionRepository activityDefinitionRepository;
    public ActivityDataMapper activityDataMapper;
    public ResourceRetriever resourceRetriever;
    public SecondaryColorSource secondaryColorSource;
    public DayListView view;
    /** The rows of the day shown. */
    public final List<ActivityDiaryItem> items = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(DayListView view) {
        this.view = view;
        loadDay();
    }

    /** The screen is gone: the day still loading is dropped; deletions are still stored. */
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    /** Shows the activities of the view's day, in diary order. */
    public void loadDay() {
        // a day still loading is dropped, so it can't replace this one
        subscriptions.clear();
        view.showLoading();
        view.setTitle(DateFormat.getDateInstance(DateFormat.FULL).format(view.getTimestamp().toDate()));
        subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.schedule(activityRepository.findAllForDay(view.getTimestamp())
                .map(new Func1<List<Activity2>, List<ActivityDiaryItem>>() {
                    @Override
                    public List<ActivityDiaryItem> call(List<Activity2> activities) {
                        List<ActivityDiaryItem> items = new ArrayList<>();
                        for (Activity2 activity : activities) {
                            items.add(toItem(activity));
                        }
                        return items;
                    }
                })), (List<ActivityDiaryItem> loaded) -> {
            items.clear();
            items.addAll(loaded);
            view.hideProgress();
            view.getHeader().title = countText();
            view.setItems(items);
            view.resetScroll();
            if (items.isEmpty()) {
                view.hideContent();
                view.showEmptyView();
            } else {
                view.hideEmptyView();
                view.showContent();
            }
        }));
    }

    /** A row of the day's list. Booked classes and activities from a health app can't be edited. */
    private ActivityDiaryItem toItem(Activity2 activity) {
        // ActivityMapper keeps the definition's server id in actDefId
        ActivityDefinition definition = activityDefinitionRepository.getByRemoteId(activity.actDefId).toBlocking().value();
        String name = definition != null ? definition.name : resourceRetriever.getString(R.string.diary_day_unknown_activity);
        boolean readOnly = definition != null && definition.isClass || activity.healthSource != null;
        long planInstLocalId = activity.planInstLocalId != null ? activity.planInstLocalId : 0;
        long planInstRemoteId = activity.planInstId != null ? activity.planInstId : 0;
        return new ActivityDiaryItem(activity.getLocalId(), 0, name, 0, null, activity.note, readOnly, null, false, true,
                false, activity.heartRate, activity.isManual, activity.hasNote(), activity, planInstLocalId, planInstRemoteId);
    }

    private String countText() {
        return resourceRetriever.getPluralString(R.plurals.diary_day_activities, items.size(), items.size());
    }

    public void onPreviousDayClicked() {
        stepDays(-1);
    }

    public void onNextDayClicked() {
        stepDays(1);
    }

    private void stepDays(int days) {
        view.finishEditing();
        view.hideKeyboard();
        Calendar day = view.getTimestamp().toCalendar();
        day.add(Calendar.DAY_OF_MONTH, days);
        view.setDate(day.getTimeInMillis());
        loadDay();
    }

    /** A row's picture or a superset's activity was tapped: it is selected, or unselected. */
    public void onItemClicked(ActivityDiaryItem item) {
        if (!view.isEditable() || !item.isSelectable()) {
            return;
        }
        item.setSelected(!item.isItemSelected());
        int selected = view.getSelectedCount();
        view.getHeader().title = selected > 0
                ? resourceRetriever.getPluralString(R.plurals.diary_day_selected, selected, selected)
                : countText();
        view.notifyDataSetChanged();
    }

    public void onNoteClicked(ActivityDiaryItem item) {
        view.showNotice(item.activity.note);
    }

    /** Asks before deleting; with nothing selected there is nothing to delete. */
    public void onDeleteClicked() {
        if (!view.hasSelection()) {
            view.showToast(resourceRetriever.getString(R.string.diary_day_nothing_selected));
            return;
        }
        view.showDialog(secondaryColorSource);
    }

    /** The selected activities are flagged deleted in the store (the sync removes them remotely). */
    public void onDeleteConfirmed() {
        List<Single<Integer>> deletions = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<ActivityDiaryItem> deleted = new ArrayList<>();
        for (ActivityDiaryItem item : items) {
            if (item.isItemSelected()) {
                deletions.add(activityDataMapper.markAsDeleted(item.activity));
                ids.add(item.getId());
                deleted.add(item);
            }
        }
        int selectedCount = view.getSelectedCount();
        AppComponentHolder.subscribe(AppComponentHolder.schedule(AppComponentHolder.zipAll(deletions)), (List<Integer> rows) -> {
            items.removeAll(deleted);
            if (view == null) {
                return;
            }
            view.deleteItems(ids, selectedCount);
            view.finishEditing();
            view.getHeader().title = countText();
            view.notifyDataSetChanged();
            if (items.isEmpty()) {
                view.hideContent();
                view.showEmptyView();
            }
        });
    }
}
