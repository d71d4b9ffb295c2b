package app.activity.diary.list;

import android.view.View;

import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\u0010\u0011B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0012", d2 = {"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder;",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/ActivityListItemViewHolderBuilder;",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/model/ActivityDiaryDayItem;",
		"onThumbnailClickedListener",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnThumbnailClickedListener;",
		"onNoteClickedListener",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnNoteClickedListener;",
		"(Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnThumbnailClickedListener;Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnNoteClickedListener;)V",
		"getOnNoteClickedListener",
		"()Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnNoteClickedListener;",
		"getOnThumbnailClickedListener",
		"()Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemViewHolderBuilder$OnThumbnailClickedListener;",
		"build",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/ActivityListItemViewHolderBuilder$IActivityListItemViewHolder;",
		"itemView", "Landroid/view/View;", "OnNoteClickedListener", "OnThumbnailClickedListener", "activity-ui_release"}, k = 1, mv = {1,
		1, 16})
public final class DayItemViewHolderBuilder extends ActivityListItemViewHolderBuilder<ActivityDiaryItem> {

	public final OnNoteClickedListener onNoteClickedListener;

	public final OnThumbnailClickedListener onThumbnailClickedListener;

	public interface OnNoteClickedListener {
		void onNoteClicked(ActivityDiaryItem activityDiaryItem);
	}

	public interface OnThumbnailClickedListener {
		void onThumbnailClicked(ActivityDiaryItem activityDiaryItem);
	}

	public DayItemViewHolderBuilder(OnThumbnailClickedListener onThumbnailClickedListener, OnNoteClickedListener onNoteClickedListener) {
		super();
		if (onThumbnailClickedListener != null) {
			if (onNoteClickedListener != null) {
				this.onThumbnailClickedListener = onThumbnailClickedListener;
				this.onNoteClickedListener = onNoteClickedListener;
			} else {
				Intrinsics.checkNotNullParameter(null, "onNoteClickedListener");
				throw null;
			}
		} else {
			Intrinsics.checkNotNullParameter(null, "onThumbnailClickedListener");
			throw null;
		}
	}

	@Override
	public ActivityListItemViewHolderBuilder.IActivityListItemViewHolder build(View itemView) {
		if (itemView != null) {
			return new ActivityDiaryDayItemViewHolder(itemView, this);
		} else {
			Intrinsics.checkNotNullParameter(null, "itemView");
			throw null;
		}
	}
}
