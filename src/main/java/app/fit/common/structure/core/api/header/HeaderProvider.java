/*
 * Empty class with no fields or methods; it exists only as a type.
 */
package app.fit.common.structure.core.api.header;

public class HeaderProvider {
}
