package app.android.common.structure.domain.db.elralor

/**
 * Column names of the plan definition table ("plan", created by PlanTable). The names follow the
 * server's JSON fields the columns hold.
 */
class ElraLorTable {
    companion object {
        val TABLE = "plan"
        val id = "_id"
        val planId = "planid"
        val name = "name"
        val modified = "modified"
        val createdTime = "timestamp"
        val description = "thumb"
        val notes = "description"
        val difficulty = "difficulty"
        val time = "duration"
        val owner = "goal"
        val privacy = "privacy_setting"
        val labels = "equipment"
        val workoutIds = "equipment_keys"
        val dayNames = "day_names"
        val weeks = "repeat_nr"
        val locked = "pro"
        val position = "days_per_week"
        val template = "is_custom"
        val archived = "is_public"
        val favorite = "is_mine"
        val shared = "is_circuit_training"
        val clubId = "clubid"
        val deleted = "deleted"
        val dirty = "dirty"
    }
}
