/*
 * Holds a context module and a PlanMapper, which also holds its own context module field.
 */
package app.platform.common.structure.domain.repository.plan;

import app.di.module.ContextModule;
import app.platform.common.structure.domain.mapper.plan.PlanMapper;

public class PlanRepository {
    public ContextModule contextModule;
    public PlanMapper planMapper;
}
