/*
 * Selects which media variants an activity definition returns; only FEMALE switches.
 */
package app.activitydefinition;

public enum Gender {
    MALE, FEMALE
}
