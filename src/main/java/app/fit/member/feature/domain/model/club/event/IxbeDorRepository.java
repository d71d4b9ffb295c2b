/*
 * Holds its own IxbeDorTableMapper field, independent of the mapper in any IxbeDorFinder.
 */
package app.fit.member.feature.domain.model.club.event;

import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;

public class IxbeDorRepository {
    public IxbeDorTableMapper tableMapper;
}
