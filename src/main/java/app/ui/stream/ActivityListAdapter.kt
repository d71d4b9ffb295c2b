/*
 * Binds the rows of a drag-sortable, cursor-backed list of activity instances into item views that
 * show a name, a thumbnail and a subtitle. doColumnLookups resolves the column indexes once per
 * cursor, at construction and whenever the cursor is changed or swapped, and bindView then reads
 * every row through them. newView inflates each row and stores a ViewCache in its tag, and
 * bindView depends on that tag being present. One StringBuilder is shared by all bindings and
 * cleared at the start of each.
 */
package app.ui.stream

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import com.mobeta.android.dslv.DragSortCursorAdapter
import velrato.android.virtuagym.pro.exerk.R
import app.component.ComponentImpl
import app.core.AppInfo
import velrato.android.common.structure.domain.UserDetails
import app.client.common.data.core.db.instance.ActivityAnalytics
import app.db.activitydef.ActivityDefinitionTable
import app.data.common.Gender
import velrato.android.common.structure.presentation.image.loader.ImageLoader
import velrato.android.common.structure.presentation.image.loader.ImageSize
import app.player.injection.DependencyFactory
import java.util.HashSet

class ActivityListAdapter(context: Context, cursor: Cursor?, flags: Int) : DragSortCursorAdapter(context, cursor, flags) {

    /**
     * Each index stays 0 until a non-null cursor has been looked up.
     */
    private var instanceIdColumnIndex: Int = 0
    private var activityNameColumnIndex: Int = 0
    private var activityThumbnailColumn: Int = 0
    private var activityThumbnailFemaleColumn: Int = 0
    private var setsColumnIndex: Int = 0
    private var durationColumnIndex: Int = 0
    private var typeColumnIndex: Int = 0
    private val builder: StringBuilder = StringBuilder()
    private val selectedActivities = HashSet<Long>(4)

    private lateinit var inflater: LayoutInflater

    lateinit var imageLoader: ImageLoader
    lateinit var userDetails: UserDetails

    init {
        // The component comes from the app-wide context and must be a ComponentImpl, or the cast
        // throws ClassCastException.
        val component = DependencyFactory.getComponent(AppInfo.context) as ComponentImpl
        imageLoader = component.imageLoader
        userDetails = component.userDetails()
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        doColumnLookups(cursor)
    }

    /**
     * A null cursor leaves the previous indexes as they were. getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing column, so every cursor must carry all the listed
     * columns.
     */
    private fun doColumnLookups(cursor: Cursor?) {
        if (cursor != null) {
            cursor.getColumnIndex(BaseColumns._ID)

            instanceIdColumnIndex = cursor.getColumnIndex(ActivityAnalytics.actInstId)
            activityNameColumnIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.name)
            activityThumbnailColumn = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.thumbnail)
            activityThumbnailFemaleColumn = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.thumbnailFemale)
            typeColumnIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionTable.INSTANCE.activityType)
            setsColumnIndex = cursor.getColumnIndexOrThrow(ActivityAnalytics.reps)
            cursor.getColumnIndexOrThrow(ActivityAnalytics.steps)
            durationColumnIndex = cursor.getColumnIndexOrThrow(ActivityAnalytics.duration)
        }
    }

    /**
     * Needs a view created by newView, because the ViewCache is read from the view's tag.
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        Crashlytics.log("bindView: instanceId=" + cursor.getInt(instanceIdColumnIndex))

        val viewCache = view.tag as ViewCache
        viewCache.activityName.text = cursor.getString(activityNameColumnIndex)
        // A null thumbnail column becomes an empty URL. For a female user, a non-empty female
        // thumbnail replaces it. A female user whose female column is "" keeps the default URL.
        var thumbUrl = cursor.getString(activityThumbnailColumn) ?: ""
        if (userDetails.gender == Gender.FEMALE) {
            val femaleThumbUrl = cursor.getString(activityThumbnailFemaleColumn)
            if (femaleThumbUrl != null && femaleThumbUrl.isNotEmpty()) {
                thumbUrl = femaleThumbUrl
            }
        }

        val type = cursor.getInt(typeColumnIndex)
        // type 0 gets the cardio placeholder, every other type the strength one
        val placeholder = if (type == 0) {
            R.drawable.ic_activity_default_thumb_cardio
        } else {
            R.drawable.ic_activity_default_thumb_strength
        }
        imageLoader.load(thumbUrl, ImageSize.ACTIVITY_THUMB_180_180)
                .centerCrop()
                .placeholder(placeholder)
                .into(viewCache.thumbnail)

        // Clears text left over from the previous row, since the builder is reused.
        builder.setLength(0)

        // type 1 shows the number of sets, all other types the duration
        if (type != 1) {
            // The formatted duration gets a trailing space. The sets branch adds none.
            val duration = cursor.getLong(durationColumnIndex)
            val durationText = app.fit.common.structure.domain.format.DurationFormatter.format(context.resources, duration)
            builder.append(durationText).append(' ')
        } else {
            val reps = cursor.getInt(setsColumnIndex)
            // The count is both the plural selector and the format argument, so reps = 3 picks the
            // plural form for 3 and fills in 3.
            val repsText = context.resources.getQuantityString(R.plurals.sets, reps, reps)
            builder.append(repsText)
        }

        viewCache.subtitle.text = builder.toString()
    }

    override fun changeCursor(cursor: Cursor?) {
        // super.changeCursor is called first and the indexes are refreshed afterwards for the new
        // cursor.
        super.changeCursor(cursor)
        doColumnLookups(cursor)
    }

    /**
     * Row ids are reported as stable across data changes.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun newView(context: Context, cursor: Cursor, viewGroup: ViewGroup): View {
        // The parent is passed only for layout parameters. attachToRoot is false because the list
        // attaches the row itself.
        val rowView = inflater.inflate(R.layout.view_holder_activity_list_item_stream, viewGroup, false)
        rowView.tag = ViewCache(rowView)
        return rowView
    }

    override fun swapCursor(newCursor: Cursor?): Cursor? {
        // The lookups run before the swap, so the indexes already match the new cursor when the
        // swap's change notification causes rows to be rebound.
        doColumnLookups(newCursor)
        return super.swapCursor(newCursor)
    }

    /**
     * Looks up the three child views once per row view, so bindView does not search the view tree
     * on every binding.
     */
    private inner class ViewCache(view: View) {
        val thumbnail: ImageView = view.findViewById<View>(R.id.thumbnail) as ImageView
        val activityName: TextView = view.findViewById<View>(R.id.activity_name) as TextView
        val subtitle: TextView = view.findViewById<View>(R.id.subtitle) as TextView
    }
}
