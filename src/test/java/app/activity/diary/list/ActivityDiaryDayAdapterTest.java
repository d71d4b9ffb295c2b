/*
 * Builds a diary day from four activities stored straight into the app graph's database under
 * definition id 4242, wraps them as diary items, and drives the adapter's rows, check boxes and
 * drag callbacks. Each check or move is asserted twice: once through the captured group-check
 * callback, and once through the done or ord column read back from the table. The read-back waits,
 * since the write may land after the call returns.
 */
package app.activity.diary.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.TestLogin;
import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.data.db.activity.ActivityRepository;
import app.sets.SetType;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/** The diary day: linked activities shown as one superset, checked off, and reordered by dragging. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDiaryDayAdapterTest {

    private SQLiteDatabase db;
    private ActivityMapper mapper;
    private ActivityDiaryDayAdapter adapter;
    /**
     * Gets one entry per group-check callback, written as "<activities in the group>:<checked>".
     * One check of the two-activity superset therefore reads [2:true].
     */
    private final List<String> groupChecks = new ArrayList<>();

    @Before
    public void setUp() {
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        db = graph.database();
        mapper = graph.getActivityMapper();
        // the app graph and its database outlive a test
        db.delete("actinst", "actdefid = 4242", null);
        // A is linked to B (a superset); C stands alone
        store("A", 1, true);
        store("B", 2, false);
        store("C", 3, false);
        store("D", 4, false);

        // findAllForDay returns every activity of today, not only the four stored here, which is
        // why the loop below filters by definition id.
        ActivityRepository day = graph.getActivityRepository();
        List<ActivityDiaryItem> items = new ArrayList<>();
        for (Activity2 activity : day.findAllForDay(Timestamp.now()).toBlocking().value()) {
            // D is a class booked at the club: read only
            if (activity.actDefId != 4242L) {
                continue;
            }
            // Read-only comes from the note alone. The note is also passed in two argument
            // positions, and the tests tell rows apart by it.
            boolean readOnly = "D".equals(activity.note);
            items.add(new ActivityDiaryItem(activity.getLocalId(), 0, activity.note, 0, null, activity.note,
                    readOnly, null, false, true, false, null, activity.isManual, false, activity, 0, 0));
        }
        // The builder's two callbacks and three of the four linked-activity listeners do nothing.
        // Only the group check is recorded, into groupChecks.
        adapter = new ActivityDiaryDayAdapter(new DayItemViewHolderBuilder(item -> { }, item -> { }),
                new LinkedActivitiesListeners<>((group, item) -> { }, item -> { },
                        (group, checked) -> groupChecks.add(group.items.size() + ":" + checked), (group, checked) -> { }));
        // The data mapper is set on the field before setActivities hands the items over.
        adapter.activityDataMapper = graph.getActivityDataMapper();
        adapter.setActivities(items);
    }

    /**
     * Inserts one activity of definition 4242 with the given note, order and linked-to-next flag.
     * Both timestamps are now, so today's lookup includes it.
     */
    private void store(String name, int order, boolean linkedToNext) {
        Activity2 activity = new Activity2(null, null, 4242L, null, 60, null,
                new Duration(300, TimeUnit.SECONDS), false, 0,
                new Speed(0f, SpeedUnit.KMH), new Distance(0f, DistanceUnit.KM),
                null, null, null, null, null, order, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, name, null, null, linkedToNext, null, false, false);
        ContentValues values = mapper.toContentValues(activity);
        // user_id is added beside the mapped columns, not taken from the mapper.
        values.put("user_id", new UserDetails().getUserId());
        db.insert("actinst", null, values);
    }

    /**
     * Renders every stored row of definition 4242, in ord order, as note=value pairs. For example,
     * after the superset is checked, the done column gives "A=1 B=1 C=0 D=0".
     */
    private String stored(String column) {
        StringBuilder rows = new StringBuilder();
        Cursor c = db.query("actinst", new String[]{"personal_note", column}, "actdefid = 4242", null, null, null, "ord ASC");
        while (c.moveToNext()) {
            // getInt reads the column as a number, so a done flag comes out as 0 or 1.
            rows.append(c.getString(0)).append('=').append(c.getInt(1)).append(' ');
        }
        c.close();
        return rows.toString().trim();
    }

    /**
     * Polls until the rendered column equals the expected text, then reads it again and returns
     * that. The caller's assertEquals then reports what is actually stored.
     */
    private String waitForStored(String column, String expected) throws InterruptedException {
        TestLogin.waitFor(() -> stored(column).equals(expected));
        return stored(column);
    }

    /**
     * Creates and binds a fresh holder for one position, as a RecyclerView would. It uses a
     * throwaway FrameLayout as parent, and no RecyclerView is attached.
     */
    private RecyclerView.ViewHolder row(int position) {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void supersetIsOneRowCheckedOffTogether() throws Exception {
        // Four activities give three rows: the A+B superset, C, and D.
        assertEquals(3, adapter.getItemCount());
        CanSelectLinkedActivitiesItemViewHolder superset = (CanSelectLinkedActivitiesItemViewHolder) row(0);
        // The superset row holds one child view per linked activity.
        assertEquals(2, superset.linkedItems.getChildCount());
        // only the superset's box checks its activities off
        assertFalse(superset.linkedItems.getChildAt(0).findViewById(velrato.android.virtuagym.pro.exerk.R.id.checkbox).isEnabled());

        superset.checkBox.performClick();
        // One click gives a single callback for the whole group of two, checked.
        assertEquals("[2:true]", groupChecks.toString());
        assertEquals("A=1 B=1 C=0 D=0", waitForStored("done", "A=1 B=1 C=0 D=0"));

        // C is the second row, a plain diary item with its own done box.
        ActivityDiaryDayItemViewHolder single = (ActivityDiaryDayItemViewHolder) row(1);
        single.done.performClick();
        assertEquals("A=1 B=1 C=1 D=0", waitForStored("done", "A=1 B=1 C=1 D=0"));

        // a read-only activity can't be checked off
        assertFalse(((ActivityDiaryDayItemViewHolder) row(2)).done.isEnabled());
    }

    @Test
    public void droppedRowKeepsItsNewPlace() throws Exception {
        // D is dragged above C, then the superset
        assertTrue(adapter.onItemMoved(2, 1));
        assertTrue(adapter.onItemMoved(1, 0));
        // The drop is what persists the order. ord is rewritten by final position starting at 1,
        // and the superset's two activities stay next to each other.
        adapter.onItemDropped(0);
        assertEquals("D=1 A=2 B=3 C=4", waitForStored("ord", "D=1 A=2 B=3 C=4"));
        // moving past the end of the list is refused
        assertFalse(adapter.onItemMoved(2, 3));
    }
}
