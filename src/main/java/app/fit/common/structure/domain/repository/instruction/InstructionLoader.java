/*
 * Pairs an InstructionRepository with an InstructionSource, both null until assigned.
 */
package app.fit.common.structure.domain.repository.instruction;

public class InstructionLoader {
    public InstructionRepository instructionRepository;
    public InstructionSource instructionSource;
}
