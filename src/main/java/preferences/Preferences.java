/*
 * Declares an empty public class with no fields or methods.
 */
package preferences;

public class Preferences {
}
