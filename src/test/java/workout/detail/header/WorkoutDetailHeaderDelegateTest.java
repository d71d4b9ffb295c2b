package workout.detail.header;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.common.time.Timestamp;
import app.elralor.ElraLor;
import app.elralor.Privacy;
import app.ids.ViewIds;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import velrato.android.features.fitness.structure.domain.plan.detail.item.WorkoutDetailItem;

/** The workout detail's header: difficulty, weeks or days or minutes, calories, and its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailHeaderDelegateTest {

    private FrameLayout parent;
    private final WorkoutDetailHeaderDelegate delegate = new WorkoutDetailHeaderDelegate();

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    private View bind(int weeks, List<String> days, long sessionSeconds) {
        ElraLor plan = new ElraLor(1L, 301L, "Starter plan", Timestamp.now(), 1, "", "Three short workouts",
                Difficulty.NOVICE, sessionSeconds, null, Privacy.MYSELF, "", null, days, weeks, false, 3,
                false, false, false, false, null, true, false, null);
        HashMap<String, Integer> muscles = new HashMap<>();
        muscles.put("legs_quads", 2);
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(parent);
        parent.addView(holder.itemView);
        delegate.onBindViewHolder(holder, new WorkoutDetailItem(plan, Difficulty.NOVICE, sessionSeconds, 250, muscles));
        shadowOf(Looper.getMainLooper()).idle();
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlanOfWeeksShowsWeeksCaloriesAndTabs() {
        View row = bind(4, Collections.singletonList("Day 1"), 1800);
        assertEquals(row.getContext().getString(Difficulty.NOVICE.getTitleResId()), text(row, ViewIds.level_name));
        assertEquals(row.getResources().getQuantityString(R.plurals.workoutdetails_repeat_weeks, 4, 4),
                text(row, ViewIds.duration));
        assertEquals("250", text(row, ViewIds.amount_calories));
        ViewPager pager = row.findViewById(ViewIds.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Muscles", pager.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void oneSessionShowsMinutesAndSeveralDaysHideCalories() {
        View session = bind(1, Collections.singletonList("Day 1"), 31 * 60);
        assertEquals("30m", text(session, ViewIds.duration));

        View days = bind(1, Arrays.asList("Mon", "Wed", "Fri"), 1800);
        assertEquals("3 days", text(days, ViewIds.duration));
        assertEquals(View.GONE, days.findViewById(ViewIds.calories_holder).getVisibility());
    }
}
