/*
 * Sets the parser field of an existing FoodApi; the client field is never touched here.
 */
package app.platform.common.structure.domain.api.food.requester;

import app.platform.common.structure.domain.api.food.parser.FoodLoggingApiResponseParser;

public final class FoodApi_MembersInjector {
    public static void injectParser(FoodApi instance, FoodLoggingApiResponseParser value) {
        instance.parser = value;
    }
}
