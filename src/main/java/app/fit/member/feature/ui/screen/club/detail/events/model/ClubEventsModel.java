/*
 * Holds an IxbeDorFinder and an IxbeDorRepository, each carrying its own IxbeDorTableMapper field.
 */
package app.fit.member.feature.ui.screen.club.detail.events.model;

import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;

public class ClubEventsModel {
    public IxbeDorFinder eventFinder;
    public IxbeDorRepository eventRepository;
}
