package workout.editor.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.db.Activity2;
import app.android.common.App;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.resources.ids.DrawableResources;
import app.sets.SetType;
import sync.elralor.download.AppComponentHolder;

/** The workout editor's activity rows: their thumbnails, put in the plan's order, two deleted. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEditorActivitiesTest {

    private ComponentImpl component;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 1L).commit();
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        db = AppComponentHolder.getAppGraph().database();
    }

    @Test
    public void rowsAreOrderedAndSelectedOnesDeleted() throws Exception {
        definition(97701, "Run", 0);
        definition(97801, "Squat", 1);
        long now = System.currentTimeMillis();
        activity(601, 97701, 0, now);
        activity(602, 97801, 0, now);
        activity(603, 97801, 0, now);

        WorkoutEditorActivityCursorMapper mapper = new WorkoutEditorActivityCursorMapper();
        mapper.extrasMapper = component.getActivityMapper();
        List<WorkoutEditorActivityItem> day = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT actinst.*, activitydef.name, activitydef.activitytype, activitydef.thumbnail"
                + " FROM actinst JOIN activitydef ON actinst.actdefid = activitydef.actdefid"
                + " WHERE actinst.planinst_local_id = ?", new String[]{"9505"})) {
            while (c.moveToNext()) {
                day.add((WorkoutEditorActivityItem) mapper.mapCursor(c));
            }
        }
        assertEquals("Run", day.get(0).name);
        assertEquals(DrawableResources.ic_activity_default_thumb_cardio, day.get(0).defaultThumbnailResId);
        assertEquals(DrawableResources.ic_activity_default_thumb_strength, day.get(1).defaultThumbnailResId);

        // the plan's order: 603, 601, 602
        Map<Long, Integer> order = new HashMap<>();
        order.put(603L, 0);
        order.put(601L, 1);
        order.put(602L, 2);
        List<Activity2> activities = new ArrayList<>();
        for (WorkoutEditorActivityItem item : day) {
            activities.add(item.activity);
        }
        Collections.sort(activities, new ActivityOrderComparator<Activity2>(order));
        assertEquals(Long.valueOf(603), activities.get(0).getRemoteId());
        assertEquals(Long.valueOf(602), activities.get(2).getRemoteId());

        ActivityDeleteInteractor deleter = new ActivityDeleteInteractor();
        deleter.activityDataMapper = component.getActivityDataMapper();
        // nothing selected: nothing deleted
        assertEquals(0, deleter.deleteActivities(Collections.<Activity2>emptyList()).toBlocking().value().intValue());
        assertEquals(2, deleter.deleteActivities(Arrays.asList(day.get(0).activity, day.get(2).activity)).toBlocking().value().intValue());
        assertEquals("kept for the sync to send", 2, count("planinst_local_id = 9505 AND deleted = 1 AND dirty = 1"));
    }

    private void definition(int id, String name, int type) {
        ContentValues values = new ContentValues();
        values.put("actdefid", id);
        values.put("name", name);
        // the other required columns get empty values (the editor reads only these three)
        try (Cursor c = db.rawQuery("PRAGMA table_info(activitydef)", null)) {
            while (c.moveToNext()) {
                if (c.getInt(c.getColumnIndexOrThrow("notnull")) == 1 && !values.containsKey(c.getString(1))) {
                    values.put(c.getString(1), c.getString(2).equals("TEXT") ? "" : "0");
                }
            }
        }
        values.put("activitytype", type);
        db.insertOrThrow("activitydef", null, values);
    }

    private void activity(long remoteId, long definitionId, int dayId, long when) {
        Activity2 a = new Activity2(null, remoteId, definitionId, 1, 30, 0, new Duration(600, TimeUnit.SECONDS), false, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM), null, 0L, null, 0L, null, 1,
                Timestamp.fromMillis(when), Timestamp.now(), null, SetType.REPS, null, null, null, null, false, null, false, false);
        ContentValues values = component.getActivityMapper().toContentValues(a);
        values.put("planinst_local_id", 9505);
        values.put("dayid", dayId);
        db.insert("actinst", null, values);
    }

    private int count(String where) {
        try (Cursor c = db.rawQuery("SELECT _id FROM actinst WHERE " + where, null)) {
            return c.getCount();
        }
    }
}
