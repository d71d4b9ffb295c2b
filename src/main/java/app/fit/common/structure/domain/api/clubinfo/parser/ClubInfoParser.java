/*
 * Empty class; ClubInfoRequester keeps one in its parser field.
 */
package app.fit.common.structure.domain.api.clubinfo.parser;

public class ClubInfoParser {
}
