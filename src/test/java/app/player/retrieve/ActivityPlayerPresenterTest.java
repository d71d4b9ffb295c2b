package app.player.retrieve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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
import app.model.activity.ActivityInfo;
import app.player.playlist.ActivityPlaylistItem;
import app.player.playlist.PlaylistItem;
import app.sets.SetEntry;
import app.sets.SetType;
import lib.storage.encoding.binary.arrays.ArrayCodec;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/** The player's pause screen: the next set is read from the store and announced; changed data is saved. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayerPresenterTest {

    private final List<String> shown = new ArrayList<>();
    private int shownRest = -1;
    private ActivityPlayerPresenter presenter;
    private SQLiteDatabase db;
    private ActivityMapper mapper;

    @Before
    public void setUp() {
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        db = graph.database();
        mapper = graph.getActivityMapper();
        presenter = graph.getActivityPlayerPresenter();
        presenter.view = new ActivityPlayerPresenter.View() {
            @Override
            public void showTitle(String title) {
                shown.add("title:" + title);
            }

            @Override
            public void showNextUp(ActivityInfo next, int restPeriod, String title, String subtitle) {
                shown.add(title + "|" + subtitle);
                shownRest = restPeriod;
            }
        };
        ContentValues definition = new ContentValues();
        definition.put("actdefid", 4343L);
        definition.put("name", "Squat");
        definition.put("name_safe", "squat");
        definition.put("activitytype", 1);
        definition.put("difficulty", 2);
        definition.put("def_set_type", 0);
        definition.put("def_reps", ArrayCodec.encodeIntList(Arrays.asList(12, 10)));
        db.insert("activitydef", null, definition);
    }

    private Activity2 storedSquat() {
        List<SetEntry> sets = new ArrayList<>(Arrays.asList(
                new SetEntry(12, new Weight(20f, WeightUnit.KG), SetType.REPS, 45),
                new SetEntry(10, new Weight(20f, WeightUnit.KG), SetType.REPS, 60)));
        // local and remote ids come from the store; 4343 is the definition's server id
        Activity2 activity = new Activity2(null, null, 4343L, null, 90, null,
                new Duration(0, TimeUnit.SECONDS), false, 0,
                new Speed(0f, SpeedUnit.KMH), new Distance(0f, DistanceUnit.KM),
                null, null, null, null, null, 1, Timestamp.now(), Timestamp.now(), sets, SetType.REPS,
                null, null, null, null, false, null, false, false);
        ContentValues values = mapper.toContentValues(activity);
        values.put("user_id", new UserDetails().getUserId());
        activity.setRestInterval(db.insert("actinst", null, values));
        return activity;
    }

    private ActivityInfo info(Activity2 activity) {
        return presenter.getInteractor().activityInfoRepository
                .findActivityInfo(activity.getLocalId(), 4343L).toBlocking().value();
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 200 && shown.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nextSetIsAnnouncedWithTheRestOfTheSetBefore() throws Exception {
        ActivityInfo squat = info(storedSquat());
        assertNotNull(squat);
        PlaylistItem first = new ActivityPlaylistItem(squat, 0);
        PlaylistItem second = new ActivityPlaylistItem(squat, 1);

        presenter.onNextPlaylistItem(first, second);
        waitFor(2);

        assertEquals(Arrays.asList("title:Squat", "Next: second set|10x 20kg"), shown);
        assertEquals(45, shownRest);
        assertEquals(squat.activity.getLocalId(), presenter.activityInfo.activity.getLocalId());
    }

    @Test
    public void changedSetsAreSavedToTheStore() throws Exception {
        ActivityInfo squat = info(storedSquat());
        squat.activity.sets.get(1).value = 8;
        presenter.onActivityInfoChanged(squat);
        assertEquals(squat, presenter.activityInfo);

        int[] reps = null;
        for (int i = 0; i < 200; i++) {
            Cursor c = db.query("actinst", null, "_id = ? AND dirty = 1",
                    new String[]{String.valueOf(squat.activity.getLocalId())}, null, null, null);
            if (c.moveToFirst()) {
                reps = ArrayCodec.decodeIntArray(c.getBlob(c.getColumnIndexOrThrow("reps")));
            }
            c.close();
            if (reps != null && reps.length == 2 && reps[1] == 8) {
                break;
            }
            Thread.sleep(10);
        }
        assertEquals(8, reps[1]);
    }
}
