/*
 * Keeps a ClubRepository and an ElraLorMapper in public fields, both null until a caller assigns
 * them.
 */
package app.fit.common.structure.domain.repository.plan;

import velrato.android.common.structure.domain.db.club.ClubRepository;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public class PlanRepository {
    public ClubRepository clubRepository;
    public ElraLorMapper elraLorMapper;
}
