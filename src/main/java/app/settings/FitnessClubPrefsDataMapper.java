/*
 * Adds a side effect to storing club feature flags. On builds whose resources enable coaching
 * features, a real change to the "coaches coach all clients" flag starts the coach-clients clean
 * task. The superclass then stores the flag as usual.
 */
package app.settings;

import velrato.android.virtuagym.pro.exerk.R;

import velrato.android.virtuagym.Virtuagym;
import app.cleanup.CountObservable;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.structure.domain.prefs.IClubPrefsDataMapper;
import sync.elralor.download.AppComponentHolder;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.structure.domain.cleaner.task.coach.CoachClientsCleanTask;

import javax.inject.Inject;

public final class FitnessClubPrefsDataMapper extends ClubPrefsDataMapper implements IClubPrefsDataMapper {

    @Inject
    public ResourceRetriever resourceRetriever;
    @Inject
    public ClubFeatureFlags clubFeatures;
    @Inject
    public CoachClientsCleanTask coachClientsCleanTask;

    @Override
    public void setFeature(String featureName, boolean enabled) {
        if (((ResourceRetrieverImpl) resourceRetriever).getBoolean(R.bool.has_coaching_features)) {
            // Compares against the stored value, default false, before super writes the new one,
            // so only a change triggers: stored false and incoming true cleans, incoming false
            // does nothing. Calling super first would make both equal.
            if ("feature.enable_coaches_coach_all_clients".equals(featureName) && Virtuagym.AppPrefs.getBoolean("feature.enable_coaches_coach_all_clients", false) != enabled) {
                // The count the task emits is handed to the no-op callback and ignored.
                AppComponentHolder.subscribe(new CountObservable(coachClientsCleanTask), EmptyTimestampCallback.INSTANCE);
            }
        }
        super.setFeature(featureName, enabled);
    }

}
