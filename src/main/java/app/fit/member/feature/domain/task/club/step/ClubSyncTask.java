/*
 * Holds the detail, event and member sync steps plus UserDetails; ClubSyncFactory sets each field.
 */
package app.fit.member.feature.domain.task.club.step;

import velrato.android.common.structure.domain.UserDetails;

public class ClubSyncTask {
    public DetailSyncStep detailSyncStep;
    public EventSyncStep eventSyncStep;
    public MemberSyncStep memberSyncStep;
    public UserDetails userDetails;
}
