/*
 * Builds raw SQLite queries that return the logged history of one activity definition for the
 * statistics graphs, one row per analytics record. Each row is joined to the activity definition
 * table for a single flag. queryCardio and queryStrength differ only in the columns and flag they
 * select. Both keep rows for the given definition that are not deleted and are either done or
 * timestamped within today, narrow them to the logged-in user through userClause, and sort them by
 * timestamp. The database comes from the component holder at construction, and userDetails must be
 * assigned before either query runs.
 */
package app.client.feature.activity.statistics.history.graph;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.UserDetails;
import app.db.activitydef.ActivityDefinitionTable;
import app.client.common.data.core.db.instance.ActivityAnalytics;
import sync.elralor.download.AppComponentHolder;
import app.data.common.time.Timestamp;

public class ActivityQuery {
  /**
   * Fetched once in the constructor and shared by both queries.
   */
  public final SQLiteDatabase database;

  /**
   * Not set by the constructor; userClause calls isLoggedIn on it, so a query issued while this is
   * null throws a NullPointerException.
   */
  public UserDetails userDetails;

  public ActivityQuery() {
    this.database = AppComponentHolder.getInstance().database();
  }

  /**
   * Selects the cardio columns duration, distance, kcal and speed plus the definition's
   * hasDistance flag. The LEFT JOIN keeps analytics rows that have no matching definition, and for
   * those rows the flag column is null. Rows that are not done still appear when their timestamp
   * lies between the start and end of the current day.
   */
  public final Cursor queryCardio(long actdefId, boolean descending) {
    // The sort direction is spliced in as text because a bound parameter cannot stand for an SQL
    // keyword.
    String sortOrder = descending ? "DESC" : "ASC";
    String userClause = this.userClause();

    // The three arguments fill the placeholders in order: the definition id, then today's start
    // and end in milliseconds, both read from the clock at call time. The parentheses keep the OR
    // inside the filter, so done rows of any date pass while undone rows must fall within today's
    // window.
    return this.database.rawQuery(
        "SELECT "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + "_id"
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getActinstId()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getDuration()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getDistance()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getKcal()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getSpeed()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getTimestamp()
            + ", "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + "."
            + ActivityDefinitionTable.INSTANCE.getHasDistance()
            + " FROM "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + " LEFT JOIN "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + " ON "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getActdefid()
            + " = "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + "."
            + ActivityDefinitionTable.INSTANCE.getActdefid()
            + " WHERE "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityDefinitionTable.INSTANCE.getActdefid()
            + " = ?"
            + " AND "
            + "deleted"
            + " = 0"
            + userClause
            + " AND ("
            + ActivityAnalytics.INSTANCE.getDone()
            + " = 1"
            + " OR "
            + "timestamp"
            + " >= ?"
            + " AND "
            + "timestamp"
            + " <= ?)"
            + " ORDER BY "
            + "timestamp"
            + " "
            + sortOrder,
        new String[] {
          String.valueOf(actdefId),
          String.valueOf(Timestamp.now().getStartOfDay().getMillis()),
          String.valueOf(Timestamp.now().getEndOfDay().getMillis())
        });
  }

  /**
   * Uses the same filter and sort as queryCardio, but selects set type, reps, per-set seconds,
   * weights and the definition's usesWeights flag. Here the user clause follows the done/timestamp
   * group instead of preceding it. Every condition is joined with AND, so the placement does not
   * change the result.
   */
  public final Cursor queryStrength(long actdefId, boolean descending) {
    String sortOrder = descending ? "DESC" : "ASC";
    String userClause = this.userClause();

    return this.database.rawQuery(
        "SELECT "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + "_id"
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getActinstId()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getSetType()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getReps()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getSecondsInSets()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getWeights()
            + ", "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getTimestamp()
            + ", "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + "."
            + ActivityDefinitionTable.INSTANCE.getUsesWeights()
            + " FROM "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + " LEFT JOIN "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + " ON "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityAnalytics.INSTANCE.getActdefid()
            + " = "
            + ActivityDefinitionTable.INSTANCE.getTableName()
            + "."
            + ActivityDefinitionTable.INSTANCE.getActdefid()
            + " WHERE "
            + ActivityAnalytics.INSTANCE.getTableNameWithExtension()
            + "."
            + ActivityDefinitionTable.INSTANCE.getActdefid()
            + " = ?"
            + " AND "
            + "deleted"
            + " = 0"
            + " AND ("
            + ActivityAnalytics.INSTANCE.getDone()
            + " = 1"
            + " OR "
            + "timestamp"
            + " >= ?"
            + " AND "
            + "timestamp"
            + " <= ?)"
            + userClause
            + " ORDER BY "
            + "timestamp"
            + " "
            + sortOrder,
        new String[] {
          String.valueOf(actdefId),
          String.valueOf(Timestamp.now().getStartOfDay().getMillis()),
          String.valueOf(Timestamp.now().getEndOfDay().getMillis())
        });
  }

  /**
   * Returns an empty string when no user is logged in. Otherwise it returns a fragment with a
   * leading space and AND, so it can be appended directly after another condition; for user id 42
   * the result is " AND <user id column> = 42". The id is concatenated rather than bound, so each
   * caller still has exactly three placeholders.
   */
  public final String userClause() {
    String userClause = "";

    if (this.userDetails.isLoggedIn()) {
      userClause =
          " AND "
              + ActivityAnalytics.INSTANCE.getUserId()
              + " = "
              + this.userDetails.getUserId();
    }
    return userClause;
  }
}
