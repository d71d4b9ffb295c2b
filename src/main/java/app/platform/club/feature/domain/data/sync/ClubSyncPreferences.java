/*
 * An empty class with no fields or methods.
 */
package app.platform.club.feature.domain.data.sync;

public class ClubSyncPreferences {
}
