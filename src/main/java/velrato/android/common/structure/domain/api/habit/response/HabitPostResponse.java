/*
 * Wraps the HabitGuidResponse sent back after a habit is stored; data is final and set once by the
 * constructor.
 */
package velrato.android.common.structure.domain.api.habit.response;

/**
 * Answer to storing a habit.
 */
public final class HabitPostResponse {
    public final HabitGuidResponse data;

    public HabitPostResponse(HabitGuidResponse data) {
        this.data = data;
    }

    public HabitGuidResponse getData() {
        return data;
    }
}
