package fitness.android.app.main.structure.model.coach.client;

/**
 * A client of the signed-in coach: the user and the club membership the coach acts as.
 */
public class CoachClient {
    public Long userId;
    public Long memberId;
    public long clubId;
    public boolean active;
    public String firstName;
    public String lastName;
    public String email;

    public boolean isActive() {
        return active;
    }

    /** First and last name; the e-mail address when the client has no name. */
    public String getName() {
        String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        return name.isEmpty() && email != null ? email : name;
    }
}
