/*
 * Holds a ClubFeaturesMapper in a public field; RecordingFeatureRepository keeps one of these.
 */
package app.platform.common.core.domain.model.club;

import app.club.features.ClubFeaturesMapper;

public class ClubFeaturesProvider {
    public ClubFeaturesMapper clubFeaturesMapper;
}
