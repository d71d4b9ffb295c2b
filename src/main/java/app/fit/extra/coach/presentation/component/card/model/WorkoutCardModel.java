/*
 * Holds a WorkoutCardLoader plus club and club-feature repositories as public fields with no
 * methods. Each starts null.
 */
package app.fit.extra.coach.presentation.component.card.model;

import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.structure.domain.db.club.ClubRepository;

public class WorkoutCardModel {
    public WorkoutCardLoader cardLoader;
    public ClubFeatureRepository clubFeatureRepository;
    public ClubRepository clubRepository;
}
