/*
 * An empty class with no state or behaviour of its own.
 */
package app.fit.common.structure.presentation.screen.devsettings.model;

public class DevSettingsModel {
}
