/*
 * Holds an InstructionMapper and UserDetails as public fields; it declares no methods, and both
 * start null.
 */
package app.fit.common.structure.domain.repository.instruction;

import app.fit.common.structure.domain.model.activity.instruction.InstructionMapper;
import velrato.android.common.structure.domain.UserDetails;

public class InstructionRepository {
    public InstructionMapper instructionMapper;
    public UserDetails userDetails;
}
