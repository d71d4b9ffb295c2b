/*
 * An empty class; WearableConnectionHelper and WearableDataReader each hold a reference field of
 * it.
 */
package app.fit.connect.feature.wearable.mapper.json;

public class WearableJsonMapper {
}
