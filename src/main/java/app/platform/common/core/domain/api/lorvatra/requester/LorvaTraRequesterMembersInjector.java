/*
 * Plain setters for a LorvaTraRequester's response parser and mapper; each overwrites its field
 * with whatever it is given, null included, and returns nothing.
 */
package app.platform.common.core.domain.api.lorvatra.requester;

import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.platform.common.core.domain.api.lorvatra.response.LorvaTraResponseParser;

public final class LorvaTraRequesterMembersInjector {
    public static void injectMApiResponseParser(LorvaTraRequester instance, LorvaTraResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMLorvaTraMapper(LorvaTraRequester instance, LorvaTraMapper value) {
        instance.mLorvaTraMapper = value;
    }
}
