/*
 * An empty class; several finders, repositories and sync steps hold references to it.
 */
package app.fit.member.feature.domain.db.club.event;

public class IxbeDorTableMapper {
}
