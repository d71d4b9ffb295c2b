package app.activity.diary.list;

import app.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.ItemGroup;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.SelectableItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\u000e\b\u0001\u0010\u0003*\b\u0012\u0004\u0012\u0002H\u00010\u00042\u00020\u0005:\u0002\u0017\u0018BO\u0012\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0007\u0012\f\u0010\b\u001a\b\u0012\u0004\u0012\u00028\u00000\t\u0012\u0012\u0010\n\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u000b\u0012\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\r\u00a2\u0006\u0002\u0010\u000eR\u001d\u0010\n\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u001d\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00028\u00000\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u001d\u0010\f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\r\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016\u00a8\u0006\u0019", d2 = {"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners;",
		"InnerItem",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/LinkableActivityListItem;", "Item",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/LinkedActivitiesListItem;", "",
		"innerOnItemClickedListener",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/LinkedActivitiesItemViewHolder$OnItemClickedListener;",
		"innerOnItemNoteClickedListener",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnItemNoteClickedListener;",
		"checkBoxChangedListener",
		"Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/CanSelectLinkedActivitiesItemViewHolder$OnCheckBoxChangedListener;",
		"itemThumbnailClickedListener",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnThumbnailClickedListener;",
		"(Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/LinkedActivitiesItemViewHolder$OnItemClickedListener;Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnItemNoteClickedListener;Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/CanSelectLinkedActivitiesItemViewHolder$OnCheckBoxChangedListener;Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnThumbnailClickedListener;)V",
		"getCheckBoxChangedListener",
		"()Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/CanSelectLinkedActivitiesItemViewHolder$OnCheckBoxChangedListener;",
		"getInnerOnItemClickedListener",
		"()Ldigifit/android/ui/activity/presentation/widget/activity/listitem/linked/LinkedActivitiesItemViewHolder$OnItemClickedListener;",
		"getInnerOnItemNoteClickedListener",
		"()Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnItemNoteClickedListener;",
		"getItemThumbnailClickedListener",
		"()Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayLinkedActivitiesListeners$OnThumbnailClickedListener;",
		"OnItemNoteClickedListener", "OnThumbnailClickedListener", "activity-ui_release"}, k = 1, mv = {1, 1, 16})
public final class LinkedActivitiesListeners<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>> {

	public final CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<InnerItem, Item> checkBoxChangedListener;

	public final LinkedActivitiesItemViewHolder.OnItemClickedListener<InnerItem, Item> innerOnItemClickedListener;

	public final LinkedActivitiesListeners.OnItemNoteClickedListener<InnerItem> innerOnItemNoteClickedListener;

	public final LinkedActivitiesListeners.OnThumbnailClickedListener<InnerItem, Item> itemThumbnailClickedListener;

	public final LinkedActivitiesItemViewHolder.OnItemClickedListener<InnerItem, Item> getInnerOnItemClickedListener() {
		return this.innerOnItemClickedListener;
	}

	public interface OnItemNoteClickedListener<InnerItem extends SelectableItem> {
		void onItemNoteClicked(InnerItem innerItem);
	}

	public interface OnThumbnailClickedListener<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>> {
		void onItemThumbnailClicked(Item item, boolean checked);
	}

	public LinkedActivitiesListeners(LinkedActivitiesItemViewHolder.OnItemClickedListener<InnerItem, Item> innerOnItemClickedListener,
									 LinkedActivitiesListeners.OnItemNoteClickedListener<InnerItem> innerOnItemNoteClickedListener,
									 CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<? extends InnerItem, ? super Item> checkBoxChangedListener,
									 OnThumbnailClickedListener<? extends InnerItem, ? super Item> itemThumbnailClickedListener) {
		super();
		if (innerOnItemClickedListener != null) {
			if (innerOnItemNoteClickedListener != null) {
				if (checkBoxChangedListener != null) {
					if (itemThumbnailClickedListener != null) {
						this.innerOnItemClickedListener = innerOnItemClickedListener;
						this.innerOnItemNoteClickedListener = innerOnItemNoteClickedListener;
						this.checkBoxChangedListener = (CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<InnerItem, Item>) (CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener) checkBoxChangedListener;
						this.itemThumbnailClickedListener = (LinkedActivitiesListeners.OnThumbnailClickedListener<InnerItem, Item>) (LinkedActivitiesListeners.OnThumbnailClickedListener) itemThumbnailClickedListener;
					} else {
						Intrinsics.checkNotNullParameter(null, "itemThumbnailClickedListener");
						throw null;
					}
				} else {
					Intrinsics.checkNotNullParameter(null, "checkBoxChangedListener");
					throw null;
				}
			} else {
				Intrinsics.checkNotNullParameter(null, "innerOnItemNoteClickedListener");
				throw null;
			}
		} else {
			Intrinsics.checkNotNullParameter(null, "innerOnItemClickedListener");
			throw null;
		}
	}
}
