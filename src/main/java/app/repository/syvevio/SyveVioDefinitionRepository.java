/*
 * Runs one definitions request and turns the response into a list through the injected parser and
 * mapper. SyveVioDefinitionRepositoryFactory or its members injector sets both after construction.
 */
package app.repository.syvevio;

import androidx.annotation.NonNull;

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import java.util.List;

import rx.Single;

import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import app.api.syvevio.request.SyveVioDefinitionRequest;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import body.metric.mapper.SyveVioDefinitionMapper;

/**
 * Loads body metric definitions from the API and maps them to SyveVioDefinition models.
 */
public class SyveVioDefinitionRepository extends ApiService {

    public SyveVioDefinitionResponseParser mApiResponseParser;

    public SyveVioDefinitionMapper mMapper;

    public SyveVioDefinitionRepository() {
    }

    @NonNull
    public Single<List<SyveVioDefinition>> get() {
        // The mappers are created when get() is called, so mApiResponseParser and mMapper must
        // already be set at that point; an injection made later does not reach this Single.
        return executeApiRequest(new SyveVioDefinitionRequest())
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mMapper));
    }
}
