package app.fit.member.feature.domain.model.goal;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import club.tallevik.ClubGoal;
import club.tallevik.ClubGoalMapper;
import fit.android.common.domain.data.db.clubgoal.ClubGoalTable;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/** The goals of the user's club in the app database (read by GoalRetriever, written by the club sync). */
public class ClubGoalRepository {
    public ClubGoalMapper goalMapper;
    public UserDetails userDetails;

    /**
     * Replaces the stored goals of the user's club by these (the server sends the club's whole
     * list); returns the number stored.
     */
    public int replaceClubGoals(List<ClubGoal> goals) {
        SQLiteDatabase database = AppComponentHolder.getAppGraph().database();
        database.beginTransaction();
        try {
            database.delete(ClubGoalTable.TABLE_NAME, "club_id = ?", new String[]{String.valueOf(userDetails.getClubId())});
            for (ClubGoal goal : goals) {
                database.insert(ClubGoalTable.TABLE_NAME, null, goalMapper.toContentValues(goal));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return goals.size();
    }
}
