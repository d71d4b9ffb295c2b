/*
 * Reads a user's workout plan instances from the local SQLite database with raw SQL, joined to
 * their plan definitions for name and thumbnail, and returns them as history items. Both public
 * finders only build a query string and hand it to one shared helper. That helper maps each row
 * through the injected mapper and closes the cursor. It then fills in each item's activity counts
 * with concurrent per-item queries and waits for all of them before returning. The mapper must be
 * injected before any finder runs.
 */
package app.workout.history.model

import app.currentplan.model.CurrentWorkoutPlanMapper
import app.data.common.ApiClientHelper
import velrato.android.common.structure.data.db.InvalidCursorException
import velrato.android.common.structure.data.db.BaseStore as Repository
import velrato.android.common.structure.data.db.SqlQueryBuilder
import app.data.common.time.Timestamp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import sync.elralor.download.AppComponentHolder
import javax.inject.Inject

class WorkoutHistoryItemRepository @Inject constructor() : Repository() {

    /**
     * Turns one cursor row into a WorkoutHistoryItem; as a lateinit field, reading it before
     * injection throws.
     */
    @Inject lateinit var mapper: CurrentWorkoutPlanMapper

    /**
     * Returns instances that overlap the day range, widened to whole days: start_date must be at
     * or before the end of endTimestamp's day, and end_date at or after the start of
     * startTimestamp's day. So a plan that ends during startTimestamp's day is included even if it
     * began long before. Results are ordered by start_date ascending, with ties broken by _id
     * descending.
     */
    suspend fun findActiveFromTill(userId: Long, startTimestamp: Timestamp, endTimestamp: Timestamp): List<WorkoutHistoryItem> {
        val query = StringBuilder()
                .append("SELECT  plan_instance.plan_inst_id, plan_definition.").append("thumb").append(",")
                .append(" plan_definition.").append("name").append(", ")
                .append(" plan_instance.").append("_id").append(", ")
                .append(" plan_instance.").append("plan_inst_id").append(", ")
                .append(" plan_instance.").append("start_date").append(", ")
                .append(" plan_instance.").append("remote_plan_definition_id").append(", ")
                .append(" plan_instance.").append("end_date")
                .append(" FROM ").append("plan_instance").append(" AS plan_instance")
                .append(" LEFT JOIN ").append("plan").append(" AS plan_definition")
                .append(" ON (plan_instance.").append("remote_plan_definition_id")
                .append(" = plan_definition.").append("planid")
                .append(" OR")
                .append(" plan_instance.").append("local_plan_definition_id")
                .append(" = plan_definition.").append("_id").append(")")
                .append(" WHERE plan_instance.").append("user_id")
                .append(" = ").append(userId)
                .append(" AND plan_instance.").append("start_date")
                .append(" <= ").append(endTimestamp.endOfDay.millis).append(" ")
                .append(" AND plan_instance.").append("deleted")
                .append(" = 0")
                .append(" AND ").append("end_date")
                .append(" >= ").append(startTimestamp.startOfDay.millis)
                .append(" ORDER BY plan_instance.").append("start_date")
                .append(" ASC,").append(" plan_instance.").append("_id")
                .append(" DESC ")

        return queryWorkoutHistoryItems(query.toString())
    }

    private suspend fun queryWorkoutHistoryItems(query: String): List<WorkoutHistoryItem> {
        val sql = SqlQueryBuilder().with(query).build()
        val cursor = AppComponentHolder.getComponent().database().rawQuery(sql.query, null)

        val items = ArrayList<WorkoutHistoryItem>()

        // A row the mapper rejects is logged and skipped, so one bad row does not fail the whole
        // list.
        while (cursor.moveToNext()) {
            try {
                val workoutElraLorWithInstance = mapper.fromCursor(cursor)
                items.add(workoutElraLorWithInstance)
            } catch (e: InvalidCursorException) {
                ApiClientHelper.logException(e)
            }

        }

        // The cursor is closed before the activity queries run; each of those queries opens and
        // closes its own cursor.
        cursor.close()

        // Fill in the activity counts of all items concurrently and wait for all of them
        val jobs = ArrayList<Deferred<Unit>>(items.size)
        // Each item gets its own GlobalScope job, so these jobs are not cancelled when the
        // caller's coroutine is cancelled.
        items.forEach { item ->
            val job = GlobalScope.async { addActivityDataToItem(item) }
            jobs.add(job)
        }
        // Suspends until every job finishes and rethrows the first failure. With no items, it
        // returns at once.
        jobs.awaitAll()

        return items
    }

    /**
     * Returns every non-deleted instance of the user with no date filter, latest end_date first.
     */
    suspend fun findAll(userId: Long): List<WorkoutHistoryItem> {
        val query = StringBuilder()
                .append("SELECT  plan_instance.plan_inst_id, plan_definition.").append("thumb").append(",")
                .append(" plan_definition.").append("name").append(",")
                .append(" plan_instance.").append("_id").append(",")
                .append(" plan_instance.").append("plan_inst_id").append(",")
                .append(" plan_instance.").append("start_date").append(",")
                .append(" plan_instance.").append("remote_plan_definition_id").append(",")
                .append(" plan_instance.").append("end_date")
                .append(" FROM ").append("plan_instance").append(" AS plan_instance")
                .append(" LEFT JOIN ").append("plan").append(" AS plan_definition")
                .append(" ON (plan_instance.").append("remote_plan_definition_id")
                .append(" = plan_definition.").append("planid")
                .append(" OR")
                .append(" plan_instance.").append("local_plan_definition_id")
                .append(" = plan_definition.").append("_id").append(")")
                .append(" WHERE plan_instance.").append("user_id")
                .append(" = ").append(userId)
                .append(" AND plan_instance.").append("deleted")
                .append(" = 0")
                .append(" ORDER BY plan_instance.").append("end_date")
                .append(" DESC")

        return queryWorkoutHistoryItems(query.toString())
    }

    private fun addActivityDataToItem(item: WorkoutHistoryItem?) {
        // Null items are left untouched.
        item ?: return

        //language=SQL
        val query = "SELECT  COUNT(*) AS total_activities, SUM(done) AS done_activities FROM actinst WHERE (planinstid = ${item.remoteBribeRioId} OR planinst_local_id = ${item.localId})"

        val sql = SqlQueryBuilder().with(query).build()

        val db = AppComponentHolder.getComponent().database()
        val cursor = db.rawQuery(sql.query, null)

        // Aggregate queries without GROUP BY always yield exactly one row, so moving to the first
        // row needs no check.
        cursor.moveToFirst()
        val activitiesDone = cursor.getInt(cursor.getColumnIndexOrThrow("done_activities"))
        val totalActivityCount = cursor.getInt(cursor.getColumnIndexOrThrow("total_activities"))
        cursor.close()

        // The summed done count is written to durationMinutes, and the row total is written to
        // activityCount.
        item.durationMinutes = activitiesDone
        item.activityCount = totalActivityCount
    }
}
