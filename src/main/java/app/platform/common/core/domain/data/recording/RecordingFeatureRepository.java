/*
 * Keeps a ClubFeaturesProvider in a public field and declares no methods.
 */
package app.platform.common.core.domain.data.recording;

import app.platform.common.core.domain.model.club.ClubFeaturesProvider;

public class RecordingFeatureRepository {
    public ClubFeaturesProvider clubFeaturesProvider;
}
