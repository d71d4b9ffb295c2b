/*
 * Fills the dependency fields of an existing CommentApi for Dagger. injectMembers takes one value
 * from each of the three providers, assigning the API client directly and the parser and mapper
 * through the two static setters. CommentApiFactory reuses those same setters when it builds new
 * instances.
 */
package comment.api;

import app.api.RequestCallFactory;
import comment.model.CommentMapper;
import comment.response.CommentApiResponseParser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommentApiMembersInjector implements MembersInjector<CommentApi> {

    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<CommentApiResponseParser> mApiResponseParserProvider;
    public final Provider<CommentMapper> mCommentMapperProvider;

    public CommentApiMembersInjector(
            Provider<RequestCallFactory> apiClientProvider,
            Provider<CommentApiResponseParser> apiResponseParserProvider,
            Provider<CommentMapper> commentMapperProvider
    ) {
        this.mApiClientProvider = apiClientProvider;
        this.mApiResponseParserProvider = apiResponseParserProvider;
        this.mCommentMapperProvider = commentMapperProvider;
    }

    /**
     * Wraps the three providers in a new injector, returned as the MembersInjector interface.
     */
    public static MembersInjector<CommentApi> create(
            Provider<RequestCallFactory> apiClientProvider,
            Provider<CommentApiResponseParser> apiResponseParserProvider,
            Provider<CommentMapper> commentMapperProvider
    ) {
        return new CommentApiMembersInjector(apiClientProvider, apiResponseParserProvider, commentMapperProvider);
    }

    /**
     * Static so CommentApiFactory can set the field without holding an injector instance.
     */
    public static void injectMApiResponseParser(CommentApi commentApi, CommentApiResponseParser apiResponseParser) {
        commentApi.mApiResponseParser = apiResponseParser;
    }

    public static void injectMCommentMapper(CommentApi commentApi, CommentMapper commentMapper) {
        commentApi.mCommentMapper = commentMapper;
    }

    /**
     * Overwrites any values the instance already had, so calling it twice leaves the values from
     * the second call.
     */
    @Override
    public void injectMembers(CommentApi commentApi) {
        // mApiClient is declared on ApiService, so it is assigned here directly rather than
        // through a setter of this class.
        commentApi.mApiClient = this.mApiClientProvider.get();
        injectMApiResponseParser(commentApi, this.mApiResponseParserProvider.get());
        injectMCommentMapper(commentApi, this.mCommentMapperProvider.get());
    }
}
