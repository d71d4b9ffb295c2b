/*
 * Writes thread and compact-user collaborators into requester fields, with one overload for
 * SyncRequester and one for ThreadRequester per field name. Java resolves each overload at compile
 * time from the static type of the instance argument. SyncRequester receives three of the four
 * fields; the thread response parser is set only on ThreadRequester.
 */
package app.fit.common.structure.domain.api.thread.requester;

import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.thread.parser.ThreadApiResponseParser;
import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;
import app.fit.common.structure.domain.model.thread.ThreadMapper;
import user.compact.UserCompactMapper;

public final class ThreadRequesterInjector {
    /**
     * Shares its name with the ThreadRequester overload below; the static type of the target
     * decides which one runs.
     */
    public static void injectMMapper(SyncRequester instance, ThreadMapper value) {
        instance.mMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(SyncRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(SyncRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }

    /**
     * The only setter here for the thread response parser; no SyncRequester variant exists.
     */
    public static void injectMApiResponseParser(ThreadRequester instance, ThreadApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMMapper(ThreadRequester instance, ThreadMapper value) {
        instance.mMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(ThreadRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(ThreadRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
