/*
 * Declares what a day list screen offers. Callers can read its title, timestamp, header, day id
 * and id range, and switch it between loading, empty, progress and content states. They can also
 * track selection and set, add or delete DayItemModel rows. getActionDelegate hands out a
 * DayPresenter.
 */
package app.activity.diary.dayview;

import android.content.Intent;

import androidx.core.util.Pair;

import app.data.common.time.Timestamp;
import app.theme.color.SecondaryColorSource;
import app.android.ui.activity.domain.model.header.ListHeader;
import app.android.ui.activity.presentation.screen.activity.overview.DayPresenter;
import app.android.ui.activity.presentation.screen.activity.overview.model.DayItemModel;

import java.util.List;

public interface DayListView {
    String getTitle();
    boolean hasSelection();
    void finishEditing();
    Timestamp getTimestamp();
    ListHeader getHeader();
    void notifyDataSetChanged();
    long getDayId();
    void setDate(long dayId);
    /**
     * Both ends of the returned pair are boxed Longs, so a caller must allow for null.
     */
    Pair<Long, Long> getIdRange();
    boolean isEditable();
    void showToast(String text);
    void setTitle(String title);
    void scrollToPosition(int position);
    void showEmptyView();
    void hideEmptyView();
    int getSelectedPosition();
    /**
     * Returns a boxed Integer, unlike the int from getSelectedPosition, so it can be null.
     */
    Integer getSelectedCount();
    void showLoading();
    void hideContent();
    void setItems(List<? extends DayItemModel> items);
    void hideProgress();
    void openScreen(Intent screenIntent);
    void showContent();
    void selectDay(long dayId);
    void unselectDays();
    void refreshList();
    boolean isLoading();
    DayPresenter getActionDelegate();
    void showNotice(String text);
    void deleteItems(List<Long> itemIds, int selectedCount);
    void addItems(List<? extends DayItemModel> createdItems);
    void showDialog(SecondaryColorSource secondaryColorSource);
    void hideKeyboard();
    void resetScroll();
}
