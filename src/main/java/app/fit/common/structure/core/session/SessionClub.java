/*
 * Empty class: no fields, no methods, only the default constructor.
 */
package app.fit.common.structure.core.session;

public class SessionClub {
}
