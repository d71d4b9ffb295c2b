/*
 * Static setters that write an AppPackage or a ResourceRetriever into a SyncRequester or a
 * ClubUserRequester. Each one simply assigns the value, so a later call overwrites an earlier one.
 */
package app.fit.member.feature.domain.api.member.requester;

import app.fit.member.feature.domain.api.user.requester.ClubUserRequester;

import app.data.common.AppPackage;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.resources.ResourceRetriever;

public final class ClubUserRequesterInjector {
    /**
     * The overload is chosen by the compile-time type of the instance; a null instance throws
     * NullPointerException.
     */
    public static void injectAppPackage(SyncRequester instance, AppPackage value) {
        instance.appPackage = value;
    }

    public static void injectResourceRetriever(SyncRequester instance, ResourceRetriever value) {
        instance.resourceRetriever = value;
    }

    public static void injectAppPackage(ClubUserRequester instance, AppPackage value) {
        instance.appPackage = value;
    }

    public static void injectResourceRetriever(ClubUserRequester instance, ResourceRetriever value) {
        instance.resourceRetriever = value;
    }
}
