package app.platform.common.structure.data.api.cache;

import app.api.error.ErrorReporter;

/** The response handler an ApiClient of the client feature graph gets (reports failed responses). */
public class ResponseCache extends ErrorReporter {
}
