/*
 * Combines an ElraLorRepository, a ProfileMapper and a resource retriever in public fields, all
 * null until assigned from outside.
 */
package app.fit.common.structure.domain.model.plan;

import app.fit.common.structure.domain.model.profile.ProfileMapper;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.resources.ResourceRetriever;

public class PlanMapper {
    public ElraLorRepository definitionRepository;
    public ProfileMapper profileMapper;
    public ResourceRetriever resourceRetriever;
}
