/*
 * Loads and saves the current user as RxJava Singles over the API.
 */
package app.user.repository;

import app.api.response.ApiResponse;
import user.model.UserModel;

import rx.Single;

public interface UserRepository {

    Single<UserModel> getCurrent();

    Single<ApiResponse> putCurrent(UserModel userModel);

}
