package workout.detail.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.pro.exerk.R;

/** The workout detail's muscles tab: the muscle groups of the workout highlighted on the map. */
@RunWith(RobolectricTestRunner.class)
public class MuscleHeaderFragmentTest {

    @Test
    public void highlightsTheWorkoutsMuscleGroupsByWeight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MuscleHeaderFragment fragment = new MuscleHeaderFragment();
        HashMap<String, Integer> weights = new HashMap<>();
        weights.put("legs_quads", 3);
        weights.put("abs_all", 1);
        weights.put("legs_hamstrings", 3);
        // a muscle group the map doesn't know is left out
        weights.put("tail", 5);
        fragment.muscleGroupWeights = weights;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewGroup front = fragment.getView().findViewById(R.id.highlight_front_container);
        ViewGroup back = fragment.getView().findViewById(R.id.highlight_back_container);
        // quads and the two abs images in front, hamstrings behind
        assertEquals(3, front.getChildCount());
        assertEquals(1, back.getChildCount());
        float strongest = 0f;
        float weakest = 1f;
        for (int i = 0; i < front.getChildCount(); i++) {
            strongest = Math.max(strongest, front.getChildAt(i).getAlpha());
            weakest = Math.min(weakest, front.getChildAt(i).getAlpha());
        }
        assertEquals(1f, strongest, 0.001f);
        assertEquals(1f / 3, weakest, 0.001f);
        assertTrue(front.getChildAt(0) instanceof ImageView);
    }
}
