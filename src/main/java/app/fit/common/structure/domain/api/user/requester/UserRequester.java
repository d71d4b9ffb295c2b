/*
 * Bundles six public collaborators, among them a SyveVioRequester and a SyveVioMapper, each null
 * until set.
 */
package app.fit.common.structure.domain.api.user.requester;

import app.data.common.AppPackage;

import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

import app.fit.common.structure.domain.model.user.UserMapper;

import app.fit.common.structure.domain.api.user.parser.UserApiResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class UserRequester {
    public AppPackage mAppPackage;
    public SyveVioRequester mSyveVioRequester;
    public SyveVioMapper mSyveVioMapper;
    public UserMapper mUserMapper;
    public UserApiResponseParser mApiResponseParser;
    /**
     * UserRequesterInjector has no setter for this field, so it stays null unless assigned
     * directly.
     */
    public ApiClient mApiClient;
}
