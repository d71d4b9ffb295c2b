/*
 * Adapts a JsonListMapper to an RxJava Func1, so a list of parsed JSON models can be turned into
 * entities within a map step; all the mapping work is left to that mapper.
 */
package app.api.rx;

import app.data.common.JsonStringListConverter;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps a list of JSON models to entities with the given mapper.
 */
public class ModelListMapper<JsonModelType extends JsonModel, Entity> implements Func1<List<JsonModelType>, List<Entity>> {

    public final JsonStringListConverter.JsonListMapper<JsonModelType, Entity> mapper;

    public ModelListMapper(JsonStringListConverter.JsonListMapper<JsonModelType, Entity> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<Entity> call(List<JsonModelType> jsonModels) {
        return mapper.mapJsonList(jsonModels);
    }
}
