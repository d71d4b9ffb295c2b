/*
 * Holds an EventRequester and UserDetails in public fields, with no methods of its own.
 */
package app.fit.member.feature.ui.screen.events.list.loader;

import app.fit.member.feature.domain.api.events.EventRequester;
import velrato.android.common.structure.domain.UserDetails;

public class EventListLoader {
    public EventRequester requester;
    public UserDetails userDetails;
}
