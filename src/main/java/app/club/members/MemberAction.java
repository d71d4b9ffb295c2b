/*
 * Lists three member operations: creating, editing, and adding or subtracting credits.
 */
package app.club.members;

public enum MemberAction {
    CREATE_MEMBER,
    EDIT_MEMBER,
    ADD_OR_SUBTRACT_CREDITS
}
