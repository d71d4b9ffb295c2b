/*
 * Creates a ClubSyncTask and its three steps with no-argument constructors, then wires them by
 * plain field assignment. Each attach overload writes one reference to one field of its target,
 * overwriting any earlier value. The overload is picked by the compile-time types of both
 * arguments. The seventeen attach overloads cover every field of the task and the three steps. A
 * fully wired task therefore needs all four new calls and all seventeen attach calls; any field
 * that is skipped stays null.
 */
package app.fit.member.feature.domain.factory.sync.club;

import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.member.feature.domain.api.club.detail.requester.ClubDetailRequester;
import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import app.fit.member.feature.domain.task.club.step.ClubSyncTask;
import app.fit.member.feature.domain.task.club.step.DetailSyncStep;
import app.fit.member.feature.domain.task.club.step.EventSyncStep;
import app.fit.member.feature.domain.task.club.step.MemberSyncStep;
import app.fit.member.feature.ui.screen.club.detail.info.model.ClubInfoModel;
import velrato.android.common.structure.domain.UserDetails;

public final class ClubSyncFactory {

    /**
     * Returns an unwired task; its three step fields and userDetails stay null until attached.
     */
    public static ClubSyncTask newClubSyncTask() {
        return new ClubSyncTask();
    }

    public static void attach(ClubSyncTask target, UserDetails value) {
        target.userDetails = value;
    }

    public static EventSyncStep newEventSyncStep() {
        return new EventSyncStep();
    }

    /**
     * Passing a literal null as the value does not compile here, because four attach overloads
     * take an EventSyncStep target. Cast the null to pick one.
     */
    public static void attach(EventSyncStep target, IxbeDorRepository value) {
        target.ixbeDorRepository = value;
    }

    public static void attach(EventSyncStep target, ClubDetailRequester value) {
        target.clubDetailRequester = value;
    }

    public static void attach(EventSyncStep target, UserDetails value) {
        target.userDetails = value;
    }

    public static void attach(EventSyncStep target, ClubInfoModel value) {
        target.clubInfoModel = value;
    }

    /**
     * Stores the step reference, not a copy, so fields attached to the step before or after this
     * call are equally visible through the task.
     */
    public static void attach(ClubSyncTask target, EventSyncStep value) {
        target.eventSyncStep = value;
    }

    public static MemberSyncStep newMemberSyncStep() {
        return new MemberSyncStep();
    }

    public static void attach(MemberSyncStep target, IxbeDorRepository value) {
        target.ixbeDorRepository = value;
    }

    public static void attach(MemberSyncStep target, MembershipRequester value) {
        target.membershipRequester = value;
    }

    /**
     * MemberSyncStep is the only step here that receives an IxbeDorTableMapper and a
     * MembershipRequester directly.
     */
    public static void attach(MemberSyncStep target, IxbeDorTableMapper value) {
        target.ixbeDorTableMapper = value;
    }

    public static void attach(MemberSyncStep target, IxbeDorFinder value) {
        target.ixbeDorFinder = value;
    }

    public static void attach(MemberSyncStep target, UserDetails value) {
        target.userDetails = value;
    }

    public static void attach(ClubSyncTask target, MemberSyncStep value) {
        target.memberSyncStep = value;
    }

    public static DetailSyncStep newDetailSyncStep() {
        return new DetailSyncStep();
    }

    public static void attach(DetailSyncStep target, ClubDetailRequester value) {
        target.clubDetailRequester = value;
    }

    public static void attach(DetailSyncStep target, IxbeDorFinder value) {
        target.ixbeDorFinder = value;
    }

    public static void attach(DetailSyncStep target, IxbeDorRepository value) {
        target.ixbeDorRepository = value;
    }

    public static void attach(DetailSyncStep target, UserDetails value) {
        target.userDetails = value;
    }

    public static void attach(ClubSyncTask target, DetailSyncStep value) {
        target.detailSyncStep = value;
    }
}
