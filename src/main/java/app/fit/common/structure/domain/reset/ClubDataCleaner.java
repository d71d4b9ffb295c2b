/*
 * Takes its Context once, through the constructor, and keeps it final, while the group DAO and
 * member mapper are public and assigned afterwards.
 */
package app.fit.common.structure.domain.reset;

import android.content.Context;
import app.club.member.ClubMemberMapper;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupDao;

public class ClubDataCleaner {
    public final Context context;
    public ClubGroupDao groupDao;
    public ClubMemberMapper memberMapper;

    public ClubDataCleaner(Context context) {
        this.context = context;
    }
}
