/*
 * Declares an empty class with no fields or methods.
 */
package app.player.logging;

public class Loggable {
}
