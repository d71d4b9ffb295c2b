/*
 * Holds only a context module in one public field and defines no methods.
 */
package app.platform.common.structure.domain.mapper.plan;

import app.di.module.ContextModule;

public class PlanMapper {
    public ContextModule contextModule;
}
