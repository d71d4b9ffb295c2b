package app.common.core.structure.domain.model.instruction;

/**
 * One instruction step of an activity definition.
 */
public class Instruction {
    public final String text;

    public Instruction(String text) {
        this.text = text;
    }
}
