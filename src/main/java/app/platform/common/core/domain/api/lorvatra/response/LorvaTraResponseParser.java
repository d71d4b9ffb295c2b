/*
 * An empty class stored in LorvaTraRequester's parser field.
 */
package app.platform.common.core.domain.api.lorvatra.response;

public class LorvaTraResponseParser {
}
