/*
 * Declares the class SecondsCounter, which has no fields or methods.
 */
package velrato.android.common.structure.presentation.widget.secondscounter.view;

public class SecondsCounter {
}
