/*
 * Static setters that write group collaborators into the public fields of a requester.
 * GroupRequester gets four of them: the mapper, the user details and both parsers. SyncRequester
 * gets the mapper and the user details. Overloads share names and are picked by the declared type
 * of the first argument, so a variable typed as GroupRequester always reaches the GroupRequester
 * versions.
 */
package app.fit.common.structure.domain.api.group.requester;

import app.club.groups.GroupMapper;
import app.fit.common.structure.domain.api.group.parser.GroupApiResponseParser;
import app.fit.common.structure.domain.api.group.parser.GroupDetailApiResponseParser;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import velrato.android.common.structure.domain.UserDetails;

public final class GroupRequesterInjector {
    public static void injectMGroupMapper(SyncRequester instance, GroupMapper value) {
        instance.mGroupMapper = value;
    }

    public static void injectMUserDetails(SyncRequester instance, UserDetails value) {
        instance.mUserDetails = value;
    }

    public static void injectMUserDetails(GroupRequester instance, UserDetails value) {
        instance.mUserDetails = value;
    }

    public static void injectMApiResponseParser(GroupRequester instance, GroupApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMDetailApiResponseParser(GroupRequester instance, GroupDetailApiResponseParser value) {
        instance.mDetailApiResponseParser = value;
    }

    public static void injectMGroupMapper(GroupRequester instance, GroupMapper value) {
        instance.mGroupMapper = value;
    }
}
