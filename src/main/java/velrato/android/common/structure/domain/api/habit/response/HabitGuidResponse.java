package velrato.android.common.structure.domain.api.habit.response;

/**
 * The guid the server gave a stored habit.
 */
public final class HabitGuidResponse {
    public final String guid;

    public HabitGuidResponse(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
