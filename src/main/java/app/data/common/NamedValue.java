/*
 * Mutable holder for a single string value, supplied at construction.
 */
package app.data.common;

public class NamedValue {

    public String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
