package app.fit.extra.coach.presentation.navigation;

import app.navigation.Navigator;

/** The navigator bound to the hosting activity (its {@code activity} is set by the activity graph). */
public class ActivityNavigator extends Navigator {
}
