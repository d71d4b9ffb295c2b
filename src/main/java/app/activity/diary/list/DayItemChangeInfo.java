package app.activity.diary.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001\u0007B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\b", d2 = {"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemChangeInfo;",
		"Landroidx/recyclerview/widget/RecyclerView$ItemAnimator$ItemHolderInfo;", "action",
		"Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemChangeInfo$ChangeAction;",
		"(Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemChangeInfo$ChangeAction;)V",
		"getAction",
		"()Ldigifit/android/ui/activity/presentation/screen/activity/diary/day/view/list/ActivityDiaryDayItemChangeInfo$ChangeAction;",
		"ChangeAction", "activity-ui_release"}, k = 1, mv = {1, 1, 16})
public final class DayItemChangeInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {

	public final ChangeAction action;

	public enum ChangeAction {
		SELECTION_CHANGED;
		ChangeAction() {
		}
	}

	public DayItemChangeInfo(ChangeAction action) {
		super();
		if (action != null) {
			this.action = action;
		} else {
			Intrinsics.checkNotNullParameter(null, "action");
			throw null;
		}
	}
}
