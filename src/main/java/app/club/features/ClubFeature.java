/*
 * Records whether one feature type is switched on for one club; ClubFeaturesMapper builds it from
 * JSON or a database row.
 */
package app.club.features;

public class ClubFeature {
    public ClubFeatureType featureType;
    public final boolean enabled;
    public final long clubId;

    public ClubFeature(ClubFeatureType featureType, long clubId, boolean enabled) {
        this.featureType = featureType;
        this.clubId = clubId;
        this.enabled = enabled;
    }
}
