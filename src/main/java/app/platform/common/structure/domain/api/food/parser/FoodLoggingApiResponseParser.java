/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package app.platform.common.structure.domain.api.food.parser;

public class FoodLoggingApiResponseParser {
}
