/*
 * An empty class with no members; ActivityRequester keeps one in its parser field.
 */
package app.platform.common.core.domain.api.activity.response;

public class ActivityResponseParser {
}
