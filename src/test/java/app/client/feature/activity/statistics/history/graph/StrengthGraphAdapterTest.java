package app.client.feature.activity.statistics.history.graph;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import app.sets.SetEntry;
import app.sets.SetType;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/** The history graph of one strength exercise: total reps and volume per logged session. */
@RunWith(RobolectricTestRunner.class)
public class StrengthGraphAdapterTest {

    @Test
    public void repsAndVolumeScaleToTheBestSession() {
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        SQLiteDatabase db = graph.database();
        ActivityMapper mapper = graph.getActivityMapper();
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        store(db, mapper, now - 3 * day, SetType.REPS, Arrays.asList(set(10, 20f), set(8, 20f)), false);
        store(db, mapper, now - 2 * day, SetType.REPS, Arrays.asList(set(12, 25f), set(12, 25f), set(10, 25f)), false);
        // a timed session has no reps
        store(db, mapper, now - day, SetType.SECONDS, Arrays.asList(set(60, 0f)), false);
        // deleted: not part of the history
        store(db, mapper, now - day / 2, SetType.REPS, Arrays.asList(set(50, 100f)), true);

        ActivityQuery query = new ActivityQuery();
        query.userDetails = new UserDetails();
        StrengthGraphAdapter adapter = new StrengthGraphAdapter();
        adapter.changeCursor(query.queryStrength(4545L, false));

        assertEquals(3, adapter.getItemCount());
        adapter.setMode(0);
        assertEquals(34f, adapter.getMaxValue(), 0f);
        adapter.setMode(1);
        assertEquals(850f, adapter.getMaxValue(), 0.01f);
    }

    private static SetEntry set(int value, float kg) {
        return new SetEntry(value, new Weight(kg, WeightUnit.KG), null, 60);
    }

    private static void store(SQLiteDatabase db, ActivityMapper mapper, long when, SetType type, List<SetEntry> sets, boolean deleted) {
        for (SetEntry set : sets) {
            set.type = type;
        }
        Activity2 activity = new Activity2(null, null, 4545L, null, 90, null,
                new Duration(0, TimeUnit.SECONDS), true, 0,
                new Speed(0f, SpeedUnit.KMH), new Distance(0f, DistanceUnit.KM),
                null, null, null, null, null, 1, Timestamp.fromMillis(when), Timestamp.fromMillis(when),
                new java.util.ArrayList<>(sets), type, null, null, null, null, false, null, false, deleted);
        ContentValues values = mapper.toContentValues(activity);
        values.put("user_id", new UserDetails().getUserId());
        db.insert("actinst", null, values);
    }
}
