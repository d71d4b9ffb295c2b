/*
 * Creates CommentApi instances for Dagger. Each get call builds a new CommentApi, assigns its API
 * client directly and sets the parser and mapper through CommentApiMembersInjector's static
 * setters, asking each provider once per call. The providers are kept from construction, so one
 * factory can serve many get calls.
 */
package comment.api;

import app.api.RequestCallFactory;
import comment.model.CommentMapper;
import comment.response.CommentApiResponseParser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentApiFactory implements Factory<CommentApi> {

    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<CommentApiResponseParser> mApiResponseParserProvider;
    public final Provider<CommentMapper> mCommentMapperProvider;

    public CommentApiFactory(
            Provider<RequestCallFactory> apiClientProvider,
            Provider<CommentApiResponseParser> apiResponseParserProvider,
            Provider<CommentMapper> commentMapperProvider
    ) {
        this.mApiClientProvider = apiClientProvider;
        this.mApiResponseParserProvider = apiResponseParserProvider;
        this.mCommentMapperProvider = commentMapperProvider;
    }

    public static CommentApiFactory create(
            Provider<RequestCallFactory> apiClientProvider,
            Provider<CommentApiResponseParser> apiResponseParserProvider,
            Provider<CommentMapper> commentMapperProvider
    ) {
        return new CommentApiFactory(apiClientProvider, apiResponseParserProvider, commentMapperProvider);
    }

    /**
     * Returns a CommentApi with no client, parser or mapper set; these must be injected before the
     * instance makes list calls.
     */
    public static CommentApi newInstance() {
        return new CommentApi();
    }

    @Override
    public CommentApi get() {
        // All three fields are filled before the instance is returned, so a list call on it finds
        // its parser and mapper in place.
        CommentApi commentApi = new CommentApi();
        commentApi.mApiClient = this.mApiClientProvider.get();
        CommentApiMembersInjector.injectMApiResponseParser(commentApi, this.mApiResponseParserProvider.get());
        CommentApiMembersInjector.injectMCommentMapper(commentApi, this.mCommentMapperProvider.get());
        return commentApi;
    }
}
