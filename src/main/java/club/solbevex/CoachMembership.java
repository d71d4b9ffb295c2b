package club.solbevex;

import java.util.Locale;

/**
 * The coach-app membership of a club owner: its tier and how many clients it allows.
 */
public class CoachMembership {

    public enum MembershipType {
        FREE, DIAMOND;

        /** The tier as stored in the preferences, e.g. "free". */
        public String getSimpleName() {
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    public final MembershipType membershipType;
    public final int maxAmountOfClients;

    public CoachMembership(MembershipType membershipType, int maxAmountOfClients) {
        this.membershipType = membershipType;
        this.maxAmountOfClients = maxAmountOfClients;
    }
}
