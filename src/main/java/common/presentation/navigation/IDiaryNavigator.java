package common.presentation.navigation;

/**
 * Opens the diary from screens outside it.
 */
public interface IDiaryNavigator {
}
