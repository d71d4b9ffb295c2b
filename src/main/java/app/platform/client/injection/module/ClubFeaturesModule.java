/*
 * Declares an empty class that has no members and no behaviour.
 */
package app.platform.client.injection.module;

public class ClubFeaturesModule {
}
