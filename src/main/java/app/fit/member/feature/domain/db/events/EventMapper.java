/*
 * An empty class that EventRequester references in its eventMapper field.
 */
package app.fit.member.feature.domain.db.events;

public class EventMapper {
}
