package app.activity.diary.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.CheckableViewHolder;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * One activity of the diary day: name, description, note mark and a check box that marks it done.
 * Read-only activities can't be checked off.
 */
public class ActivityDiaryDayItemViewHolder extends RecyclerView.ViewHolder
        implements ActivityListItemViewHolderBuilder.IActivityListItemViewHolder<ActivityDiaryItem>, CheckableViewHolder {

    /** Told when the user checks an activity off (or back on). */
    public interface OnDoneChangedListener {
        void onDoneChanged(ActivityDiaryItem item, boolean done);
    }

    public final DayItemViewHolderBuilder builder;
    public OnDoneChangedListener onDoneChangedListener;
    public final TextView name;
    public final TextView subtitle;
    public final View note;
    public final CheckBox done;

    public ActivityDiaryDayItemViewHolder(View itemView, DayItemViewHolderBuilder builder) {
        super(itemView);
        this.builder = builder;
        name = itemView.findViewById(R.id.activity_name);
        subtitle = itemView.findViewById(R.id.subtitle);
        note = itemView.findViewById(R.id.note);
        done = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void bind(final ActivityDiaryItem item) {
        name.setText(item.name);
        subtitle.setText(item.description);
        note.setVisibility(item.hasNote ? View.VISIBLE : View.GONE);
        note.setOnClickListener(v -> builder.onNoteClickedListener.onNoteClicked(item));
        itemView.findViewById(R.id.thumbnail).setOnClickListener(v -> builder.onThumbnailClickedListener.onThumbnailClicked(item));
        done.setOnCheckedChangeListener(null);
        done.setChecked(item.getStatus() == 1);
        // a superset's rows have no listener: the group's one box checks them off
        done.setEnabled(item.isEditable() && onDoneChangedListener != null);
        done.setOnCheckedChangeListener((box, checked) -> {
            item.activity.active = checked;
            if (onDoneChangedListener != null) {
                onDoneChangedListener.onDoneChanged(item, checked);
            }
        });
    }
}
