/*
 * Empty class without fields or methods, so it carries no state.
 */
package app.fit.common.structure.core.prefs;

public class PreferenceHelper {
}
