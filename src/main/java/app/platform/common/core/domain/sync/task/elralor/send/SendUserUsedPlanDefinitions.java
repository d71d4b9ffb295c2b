/*
 * Holds only a UsedElraLorRepository in a public field, with no methods.
 */
package app.platform.common.core.domain.sync.task.elralor.send;

import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;

public class SendUserUsedPlanDefinitions {
    public UsedElraLorRepository usedElraLorRepository;
}
