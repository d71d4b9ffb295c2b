package fitness.android.app.main.structure.model.coach.client;

/**
 * A client of the signed-in coach: the user and the club membership the coach acts as.
 */
public class CoachClient {
    public Long userId;
    public Long memberId;
    public long clubId;
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
