/*
 * An empty class in the navigation package, with no fields or methods.
 */
package app.platform.client.ui.screens.navigation;

public class GoalsNavigator {
}
