package app.workout.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.workout.history.model.WorkoutHistoryItem;
import velrato.android.virtuagym.pro.exerk.R;

/** A row of the workout history: an ended, completed plan. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutHistoryItemViewHolderTest {

    @Test
    public void endedCompletedPlanShowsCompletedAndGrey() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        TextView title = add(row, new TextView(context), ViewIds.title);
        add(row, new TextView(context), ViewIds.duration);
        add(row, new ImageView(context), ViewIds.image);
        ProgressBar progress = add(row, new ProgressBar(context), ViewIds.progress);
        add(row, new TextView(context), ViewIds.done_exercises);
        add(row, new TextView(context), ViewIds.done_percentage);
        ImageView checkmark = add(row, new ImageView(context), ViewIds.checkmark);
        TextView completed = add(row, new TextView(context), ViewIds.completed_text);
        ImageView remove = add(row, new ImageView(context), ViewIds.remove_button);

        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        WorkoutHistoryItem item = new WorkoutHistoryItem(1L, 2L, Timestamp.fromMillis(now - 30 * day),
                Timestamp.fromMillis(now - 2 * day), "Strong legs", "", 4, 4, 3, 0);

        // no remove listener given: the row offers no remove button
        new WorkoutHistoryItemViewHolder(row).bind(item, null);

        assertEquals("Strong legs", title.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, checkmark.getVisibility());
        assertTrue(completed.getText().toString().startsWith(context.getString(R.string.completed)));
        assertEquals(View.GONE, remove.getVisibility());
        assertEquals(0.8f, row.getAlpha(), 0.001f);
    }

    private static <V extends View> V add(FrameLayout row, V view, int id) {
        view.setId(id);
        row.addView(view);
        return view;
    }
}
