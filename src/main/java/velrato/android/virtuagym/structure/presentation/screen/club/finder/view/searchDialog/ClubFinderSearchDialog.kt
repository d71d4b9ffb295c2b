/*
 * Offers the services of the user's primary club in a multi-choice dialog and posts the ticked
 * ones as a search. show fetches the services in the activity's lifecycle scope. build then makes
 * a message dialog when there are none, or else the checklist with search and cancel. Pressing
 * search sets the shared state to RESULTS before posting the SearchResult, and since the bus
 * delivers synchronously, state subscribers hear of the change first.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.searchDialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.player.injection.DependencyFactory
import club.valvolia.api.ClubServicesApiClient
import kotlinx.coroutines.launch
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderStateHandler
import java.io.IOException

/**
 * The club finder's service search: the services of the user's club, to tick; "search" posts the
 * ticked service keys as a [SearchResult] on the [ClubFinderBus]. Without services (or without a
 * connection) it says so.
 */
class ClubFinderSearchDialog(private val activity: FragmentActivity, private val selectedServiceKeys: List<String>) {

    class SearchResult(val selectedServiceKeys: ArrayList<String>)

    fun show() {
        val component = DependencyFactory.getComponent(activity)
        val api = component.createApiConfig().retrofit.create(ClubServicesApiClient::class.java)
        val clubId = component.userDetails().getPrimaryClubId()
        /**
         * The lifecycle scope cancels this coroutine when the activity is destroyed, so no dialog
         * is built for an activity that is gone.
         */
        activity.lifecycleScope.launch {
            val services = try {
                // A failed response, a null body and a null result all give an empty list, as does
                // an IOException; other exceptions are not caught here.
                api.getClubServices(clubId).body()?.result.orEmpty()
            } catch (e: IOException) {
                emptyList()
            }
            build(services).show()
        }
    }

    private fun build(services: List<ClubServiceJsonModel>): AlertDialog {
        val builder = AlertDialog.Builder(activity).setTitle(R.string.clubinfo_finder)
        if (services.isEmpty()) {
            return builder.setMessage(R.string.clubinfo_finder_no_services).setPositiveButton(android.R.string.ok, null).create()
        }
        // Ticks a service when its service_id is among the keys passed in; the listener below
        // keeps this array in step with the boxes, and search reads it.
        val checked = BooleanArray(services.size) { services[it].service_id in selectedServiceKeys }
        return builder
            .setMultiChoiceItems(services.map { it.text }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.clubinfo_finder_search) { _, _ ->
                val keys = ArrayList(services.filterIndexed { i, _ -> checked[i] }.map { it.service_id })
                // Set before the post, so state subscribers see RESULTS before the search result
                // arrives.
                ClubFinderStateHandler.getInstance().setState(ClubFinderStateHandler.RESULTS)
                ClubFinderBus().post(SearchResult(keys))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
