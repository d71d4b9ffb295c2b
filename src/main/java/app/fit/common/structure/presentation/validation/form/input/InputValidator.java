/*
 * An empty class with no fields or methods.
 */
package app.fit.common.structure.presentation.validation.form.input;

public class InputValidator {
}
