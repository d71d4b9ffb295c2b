/*
 * A single static setter writes the parser into a ClubInfoRequester; mApiClient gets no setter
 * here.
 */
package app.fit.common.structure.domain.api.clubinfo.requester;

import app.fit.common.structure.domain.api.clubinfo.parser.ClubInfoParser;

public final class ClubInfoRequesterInjector {
    public static void injectParser(ClubInfoRequester instance, ClubInfoParser value) {
        instance.parser = value;
    }
}
