/*
 * Fetches activity definitions from the API in three scopes, and reads one stored definition from
 * the local database. The three list getters share one pipeline. A request object supplies its
 * path, the inherited executor runs it, mApiResponseParser turns the raw response into JSON
 * models, and mMapper turns those into ActivityDefinition objects. The lookup by server id skips
 * the network and queries the local activitydef table instead.
 */
package i.a.b.d.b.c.activity.definition.repository;

import app.android.common.core.domain.interactor.activity.ActivityDefinitionInteractor;
import app.android.common.core.domain.interactor.club.ClubInteractor;
import app.api.rx.ModelListMapper;
import app.api.request.GetRequest;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import i.a.b.d.b.c.activity.definition.request.ActivityDefinitionRequest;
import i.a.b.d.b.c.activity.definition.request.ClubActivityDefinitionRequest;
import i.a.b.d.b.c.activity.definition.request.MineActivityDefinitionRequest;
import app.activitydefinition.api.ActivityDefinitionRequester;
import app.activitydefinition.ActivityDefinition;
import app.activitydefinition.ActivityDefinitionMapper;

import java.util.List;

import rx.Single;
import sync.elralor.download.AppComponentHolder;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class ActivityDefinitionRepository extends ApiService {
  public ActivityDefinitionMapper activityDefinitionMapper;
  public ActivityDefinitionInteractor activityDefinitionInteractor;
  public ClubInteractor clubInteractor;
  public ActivityDefinitionMapper mapper;

  public ActivityDefinitionMapper mMapper;
  public ActivityDefinitionRequester mApiResponseParser;

  /**
   * Shared by all three list getters. The parser and mapper field values are captured when the
   * mapper objects are built here, so both fields must be set before this is called, not just
   * before the Single is subscribed.
   */
  private Single<List<ActivityDefinition>> createGetRequestSingle(
    GetRequest request) {
    return this.executeApiRequest(request).map(new ApiResponseMapper(this.mApiResponseParser)).map(new ModelListMapper(this.mMapper));
  }

  public Single<List<ActivityDefinition>> get() {
    return createGetRequestSingle(new ActivityDefinitionRequest());
  }

  public Single<List<ActivityDefinition>> getClub() {
    return createGetRequestSingle(new ClubActivityDefinitionRequest());
  }

  public Single<List<ActivityDefinition>> getMine() {
    return createGetRequestSingle(new MineActivityDefinitionRequest());
  }

  /** The stored definition with this server id (activitydef.actdefid); null when none is stored. */
  public Single<ActivityDefinition> getByRemoteId(final long remoteId) {
    // fromCallable defers the query until subscription, so it runs on whatever scheduler the
    // caller subscribes on. The id is passed as decimal text in the selection args, and the limit
    // "1" keeps at most one row.
    return Single.fromCallable(new Callable<ActivityDefinition>() {
      @Override
      public ActivityDefinition call() throws Exception {
        Cursor cursor = AppComponentHolder.getAppGraph().database().query(
            "activitydef", null, "actdefid = ?", new String[] {String.valueOf(remoteId)}, null, null, null, "1");
        // The finally block closes the cursor whether mapping returns or throws.
        try {
          return cursor.moveToFirst() ? (ActivityDefinition) mapper.mapCursor(cursor) : null;
        } finally {
          cursor.close();
        }
      }
    });
  }

  /** Same as {@link #getByRemoteId}: a scanned activity code carries the definition's server id. */
  public Single<ActivityDefinition> get(long remoteId) {
    return getByRemoteId(remoteId);
  }
}
