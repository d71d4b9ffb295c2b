package app.client.feature.activity.statistics.history.graph;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/** The distance graph of one cardio exercise, from the local activity store. */
@RunWith(RobolectricTestRunner.class)
public class CardioGraphAdapterTest {

    @Test
    public void distanceBarsScaleToTheLongestRun() {
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        insert(db, now - 3 * day, 2.4f, 0);
        insert(db, now - 2 * day, 4.6f, 0);
        // deleted: not part of the history
        insert(db, now - day, 9.0f, 1);

        ActivityQuery query = new ActivityQuery();
        query.userDetails = new UserDetails();
        CardioGraphAdapter adapter = new CardioGraphAdapter();
        adapter.changeCursor(query.queryCardio(99L, false));
        adapter.setMode(1);

        assertEquals(2, adapter.getItemCount());
        assertEquals(5f, adapter.getMaxValue(), 0f);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        GraphViewHolder bar = (GraphViewHolder) holder;
        assertEquals("4.6", bar.valueText.getText().toString().replace(',', '.'));
        int fullHeight = Math.round(80 * parent.getResources().getDisplayMetrics().density);
        assertEquals(fullHeight, bar.bar.getLayoutParams().height);
    }

    private static void insert(SQLiteDatabase db, long timestamp, float distance, int deleted) {
        ContentValues values = new ContentValues();
        values.put("actdefid", 99L);
        values.put("user_id", new UserDetails().getUserId());
        values.put("timestamp", timestamp);
        values.put("done", 1);
        values.put("deleted", deleted);
        values.put("duration", 1200);
        values.put("distance", distance);
        values.put("kcal", 200);
        values.put("speed", 10f);
        db.insert("actinst", null, values);
    }
}
