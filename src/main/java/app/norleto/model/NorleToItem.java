package app.norleto.model;

import coach.profile.CoachProfile;

/**
 * One row of the coach finder: a coach's profile.
 */
public final class NorleToItem {
    public final CoachProfile profile;

    public NorleToItem(CoachProfile profile) {
        this.profile = profile;
    }
}
