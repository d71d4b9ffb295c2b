package app.api.rx;

/**
 * Marks the LoganSquare models that API responses carry in their result lists.
 */
public interface JsonModel {
}
