/*
 * Immutable record of one ranking row. The constructor sets all seven final fields, and each
 * getter returns its field unchanged.
 */
package velrato.android.common.structure.domain.api.challenge.jsonmodel;

/**
 * One user's place in a challenge ranking and progress since the start.
 */
public final class ChallengeRankingJsonModel {
    public final String user_displayname;
    public final long user_id;
    public final String user_avatar;
    public final String unit;
    public final boolean in_progress;
    /**
     * dif_since_start is a String, not a number, so sums or comparisons on it need parsing first.
     */
    public final String dif_since_start;
    /**
     * ranking is stored separately from any list order, and nothing here ties it to the row's
     * position.
     */
    public final long ranking;

    /**
     * No argument is checked, so null strings are stored as they are and ranking can take any long
     * value.
     */
    public ChallengeRankingJsonModel(String user_displayname, long user_id, String user_avatar, String unit, boolean in_progress, String dif_since_start, long ranking) {
        this.user_displayname = user_displayname;
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.unit = unit;
        this.in_progress = in_progress;
        this.dif_since_start = dif_since_start;
        this.ranking = ranking;
    }

    public String getUser_displayname() {
        return user_displayname;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUnit() {
        return unit;
    }

    public boolean getIn_progress() {
        return in_progress;
    }

    public String getDif_since_start() {
        return dif_since_start;
    }

    public long getRanking() {
        return ranking;
    }
}
