/*
 * Holds a context of any type, stored as an Object.
 */
package app.cache;

public class CacheConfig {
    public Object context;
}
