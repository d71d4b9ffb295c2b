/*
 * Checks WorkoutEditorSelectionValidator on lists of diary rows: three rows of one plan instance
 * pass isSamePlanSelection, two rows of different instances fail it, and a single row fails both
 * isSamePlanSelection and containsItemGroup. Each row is built by a helper that changes only the
 * row id and the plan instance's local and remote ids, so those ids alone decide each result.
 */
package workout.editor.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Selecting activities in the editor: linking them needs two or more of one plan instance. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEditorSelectionValidatorTest {

    private final WorkoutEditorSelectionValidator validator = new WorkoutEditorSelectionValidator();

    /** An activity row of the plan instance with the given local and remote ids. */
    private static ActivityDiaryItem row(long id, long planInstLocalId, long planInstRemoteId) {
        return new ActivityDiaryItem(id, id, "Squat", 0, "3 x 10", null, false, 0, false, true,
                false, null, true, false, null, planInstLocalId, planInstRemoteId);
    }

    @Test
    public void rowsOfOnePlanInstanceMayBeLinked() {
        assertTrue(validator.isSamePlanSelection(Arrays.asList(row(1, 5, 50), row(2, 5, 50), row(3, 5, 50))));
    }

    @Test
    public void rowsOfTwoPlanInstancesMayNot() {
        // The two rows differ in both local and remote plan ids, so this test does not show which
        // of the two ids the validator compares.
        assertFalse(validator.isSamePlanSelection(Arrays.asList(row(1, 5, 50), row(2, 6, 60))));
    }

    @Test
    public void oneRowIsNoSelectionToLink() {
        assertFalse(validator.isSamePlanSelection(Collections.singletonList(row(1, 5, 50))));
        assertFalse(validator.containsItemGroup(Collections.singletonList(row(1, 5, 50))));
    }
}
