/*
 * Holds the three club response parsers and an ApiClient in public fields assigned from outside;
 * ClubApiRepositoryInjector sets the parsers, and mApiClient has no setter there.
 */
package app.android.club.core.domain.api.club.repository;

import app.android.club.core.domain.api.club.parser.ClubDetailResponseParser;
import app.android.club.core.domain.api.club.parser.ClubListResponseParser;
import app.android.club.core.domain.api.club.parser.ClubResponseParser;
import app.android.common.structure.data.api.ApiClient;

public class ClubApiRepository {
    public ClubDetailResponseParser detailResponseParser;
    public ClubListResponseParser listResponseParser;
    public ApiClient mApiClient;
    public ClubResponseParser responseParser;
}
