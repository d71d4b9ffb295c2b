/*
 * Shows clubs on a map, lets the user filter them by service and opens a club's detail screen when
 * its marker or list item is tapped. Once the map is ready, the map client connects and centres
 * the camera on the device's last location, the selected club or a fixed wide view. Camera
 * movement then triggers a delayed fetch of clubs inside the visible bounds. `updateData` merges
 * those results into the cluster algorithm and the footer list, and it drops markers that are now
 * off screen. Footer animations and screen states go through two shared singletons,
 * `ClubFinderAnimationHandler` and `ClubFinderStateHandler`. Events arrive on buses whose
 * subscriptions last from `onResume` to `onPause`.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import velrato.android.common.structure.data.api.RetrofitApiClient
import velrato.android.common.structure.data.rx.LogErrorAction
import velrato.android.common.structure.domain.UserDetails
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.structure.domain.branding.AccentColor
import velrato.android.common.structure.domain.db.club.ClubRepository
import club.solbevex.ClubDetails as Club
import velrato.android.common.structure.domain.util.extensions.statusBarHeightCompat
import velrato.android.common.structure.presentation.base.BaseActivity
import velrato.android.common.structure.presentation.permission.PermissionRequester
import app.component.ActivityComponent
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import app.navigation.Navigator
import velrato.android.virtuagym.structure.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.fab.ClubFinderFabClickListener
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.footer.FooterGestureListener
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListItem
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListItemClicked
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListItemViewHolder
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.map.ClubMarker
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.ui.FragmentBackStackHandler
import velrato.android.virtuagym.ui.FragmentBackStackHandlerBus
import kotlinx.android.synthetic.main.activity_club_finder.*
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Request
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.io.IOException
import java.util.ArrayList

/**
 * The activity owns the map, the marker bookkeeping and the bus subscriptions. The footer views
 * are driven by the shared animation handler, and the current screen state is read from the shared
 * state handler.
 */
class ClubFinderActivity : BaseActivity(), OnMapReadyCallback {
    companion object {
        /**
         * Zoom level used whenever the camera is centred on a single point, such as the device
         * location or the selected club.
         */
        private val defaultZoomLevel = 11
        /**
         * Intent extra key under which `createIntent` stores the service id list and `onCreate`
         * reads it back.
         */
        private val extraServicesKey = "extra_services"

        /**
         * Builds the launch intent with the service ids that pre-filter the first club searches.
         */
        fun createIntent(context: Context, serviceIds: java.util.ArrayList<String>): Intent {
            val intent = Intent(context, ClubFinderActivity::class.java)
            intent.putExtra(extraServicesKey, serviceIds)
            return intent
        }

        /**
         * Exposes the default zoom to the inner connection callback, which reads it when centring
         * the camera.
         */
        fun getZoom(): Int {
            return defaultZoomLevel
        }
    }

    /**
     * These dependencies are pulled from the application component at the start of `onCreate`, so
     * reading them earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var permissionRequester: PermissionRequester
    lateinit var navigator: Navigator
    lateinit var clubRepository: ClubRepository
    lateinit var clubDetailItemMapper: ClubDetailItemMapper
    lateinit var userDetails: UserDetails
    lateinit var retrofitApiClient: RetrofitApiClient
    /**
     * Created in `onCreate`, and dereferenced with `!!` by the state-change handler.
     */
    private var backStackHandler: FragmentBackStackHandler? = null
    /**
     * Stays null until `onMapReady` runs, so every `!!` on it assumes the map callback has already
     * happened.
     */
    private var clusterManager: ClubClusterManager? = null
    lateinit var accentColor: AccentColor
    lateinit var clubFinderBus: ClubFinderBus
    lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus
    lateinit var analyticsInteractor: AnalyticsTracker
    /**
     * Holds the bus and repository subscriptions. It is cleared in `onPause` so that each
     * `onResume` starts from an empty set instead of stacking duplicate handlers.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Markers currently held by the cluster algorithm, kept in the same order as `clubs` so that
     * one index addresses both lists.
     */
    private val drawnClubMarkers = ArrayList<ClubMarker>()
    /**
     * Staging list for markers new in a single `updateData` call; it is added to the algorithm and
     * then emptied before that call returns.
     */
    private val toDrawClubMarkers = ArrayList<ClubMarker>()
    /**
     * Footer list entries, appended and removed alongside `drawnClubMarkers`.
     */
    private val clubs = ArrayList<ClubFinderListItem>()
    /**
     * Service filter sent with every club request. It is replaced by the intent extra in
     * `onCreate` and by each search dialog result.
     */
    private var selectedServiceKeys = ArrayList<String>()
    private var googleApiClient: GoogleApiClient? = null
    /**
     * The marker drawn with the selected icon. A second tap on it opens the club detail instead of
     * selecting it again.
     */
    private var selectedMarker: Marker? = null
    private var refreshCall: Call? = null
    private var searchRequest: Request? = null
    /**
     * Assigned in `onMapReady`; the camera animators, the club refresh and the connection callback
     * all read it.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Set inside the permission callback, so later `onMapReady` calls do not ask for location
     * again.
     */
    private var permissionAsked: Boolean = false
    /**
     * A quarter of the screen height in pixels. For example, a 1920-pixel-tall display gives 480f.
     * If reading resources throws `IllegalStateException`, it falls back to 0f, which makes the
     * animators below move nothing.
     */
    private val mapScrollYDistance: Float
        get() {
            var height: Int
            try {
                val displayMetrics = resources.displayMetrics
                height = displayMetrics.heightPixels
            } catch (e: IllegalStateException) {
                return 0f
            }

            return height.toFloat() / 4
        }

    /**
     * Each read builds a fresh animator toward `+mapScrollYDistance`; `cameraUpAnimator` uses the
     * negated distance.
     */
    val cameraDownAnimator: ValueAnimator
        get() = getCameraAnimator(mapScrollYDistance)

    val cameraUpAnimator: ValueAnimator
        get() = getCameraAnimator(-mapScrollYDistance)

    /**
     * Applies the slide-out transition after finishing, so every exit path, including the toolbar
     * back arrow, animates the same way.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Sets up dependencies, window insets, the toolbar, the FAB and footer gestures. The map is
     * requested last, so map work waits for `onMapReady`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_finder)
        // Resets the shared state to 0 because the singleton may still hold the state from an
        // earlier instance of this screen.
        ClubFinderStateHandler.getInstance().setState(0)
        // Fills the lateinit dependencies from the application component. A null accent colour
        // fails fast instead of failing later when the branding is applied.
        val applicationComponent = ActivityComponent.from(this) as ApplicationComponent
        permissionRequester = applicationComponent.permissionRequester()
        clubRepository = applicationComponent.clubRepository()
        navigator = applicationComponent.navigator()
        clubDetailItemMapper = applicationComponent.clubDetailItemMapper()
        userDetails = applicationComponent.userDetails()
        accentColor = applicationComponent.commonComponent.accentColor()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        clubFinderBus = ClubFinderBus()
        fragmentBackStackHandlerBus = FragmentBackStackHandlerBus()
        retrofitApiClient = applicationComponent.retrofitApiClient()
        analyticsInteractor = applicationComponent.analyticsInteractor()

        // All three footer containers size their first child to the status bar inset through the
        // shared listener declared further down.
        club_finder_fab_container.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener)
        club_finder_list_footer_container.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener)
        club_finder_item_footer_container.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener)
        setStatusBarColor()

        // The toolbar is configured but hidden. Its top padding equals the status bar height, so
        // its content sits below the bar whenever it is shown.
        toolbar.apply {
            visibility = View.GONE
            setTitle(R.string.clubinfo_finder)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setPadding(0, this@ClubFinderActivity.resources.statusBarHeightCompat, 0, 0)
            setNavigationOnClickListener { finish() }
        }

        // Custom-branded users get the FAB in the accent colour for its normal, pressed and ripple
        // states.
        if (userDetails.isCustomBranded()) {
            val color = accentColor.getColor()
            fab.apply {
                setColorRipple(color)
                setColorNormal(color)
                setColorPressed(color)
            }
        }

        fab.setOnClickListener { ClubFinderFabClickListener(selectedServiceKeys).onClick(it) }

        // Touches on the list footer go to a gesture detector. Its listener is expected to publish
        // the tap and drag events that this activity subscribes to in `onResume`.
        val footerGestureDetector = FooterGestureDetector(this, FooterGestureListener())
        club_finder_list_footer.setOnTouchListener { _, event ->
            footerGestureDetector.onTouchEvent(event)
        }

        // Hands this activity's footer containers to the singleton animation handler, which is
        // reached through `getInstance()` from the callbacks below.
        val animationHandler = ClubFinderAnimationHandler.getInstance()
        animationHandler.fabContainer = club_finder_fab_container
        animationHandler.listFooterContainer = club_finder_list_footer_container
        animationHandler.itemFooterContainer = club_finder_item_footer_container
        animationHandler.activity = this

        setNavigationBarColor(R.color.white)
        // Asks for insets to be dispatched again now that the listeners are attached, so the
        // status bar spacers get their height on first layout.
        window.decorView.requestApplyInsets()

        // A missing extra yields an empty filter list rather than null.
        selectedServiceKeys = intent.getStringArrayListExtra(extraServicesKey) ?: ArrayList()
        // The map fragment is looked up and its callback registered only after the back stack
        // handler exists, because map and state events can touch that handler.
        backStackHandler = FragmentBackStackHandler(supportFragmentManager)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * Disconnects the location client if it is connected, then drops all bus and repository
     * subscriptions.
     */
    override fun onPause() {
        super.onPause()
        if (googleApiClient != null) {
            if ((googleApiClient as GoogleApiClient).isConnected) {
                (googleApiClient as GoogleApiClient).disconnect()
            }
        }
        // `clear` unsubscribes everything but keeps the composite usable, which the
        // re-subscriptions in `onResume` rely on.
        subscriptions.clear()
    }

    /**
     * Re-attaches every bus handler that `onPause` removed, and reports the screen view to
     * analytics on each resume.
     */
    override fun onResume() {
        super.onResume()
        subscribeOnSearchClicked()
        subscribeOnStateChanged()
        subscribeOnBackStackPopped()
        subscribeOnFooterSingleTapUp()
        subscribeFooterDraggedUp()
        subscribeOnClubListItemClicked()
        sendScreenEvent()
    }

    /**
     * Maps screen states to back stack actions. State 2 pops one entry if any exist. State 3 also
     * deselects the marker before clearing the back stack. State 7 does nothing, and any other
     * state clears the back stack.
     */
    fun onClubFinderStateChanged(stateChanged: ClubFinderStateHandler.StateChanged) {
        when (stateChanged.state) {
            2 -> {
                if (backStackHandler!!.hasBackStack) {
                    backStackHandler!!.popBackStack()
                }
            }
            3 -> {
                deselectMarker()
                backStackHandler!!.clearBackStack()
            }
            7 -> {
            }
            else -> backStackHandler!!.clearBackStack()
        }
    }

    private fun onClubListItemClicked(clubFinderListItemClicked: ClubFinderListItemClicked) {
        goToClubDetail(clubFinderListItemClicked.clubJsonModel)
    }

    /**
     * Every pop returns the footer to its default animation. When the shared state is 3, the
     * selected marker is also reset first.
     */
    private fun onBackStackPopped() {
        if (ClubFinderStateHandler.getInstance().state != 3) {
            ClubFinderAnimationHandler.getInstance().animateToDefaultState()
        } else {
            deselectMarker()
            ClubFinderAnimationHandler.getInstance().animateToDefaultState()
        }
    }

    /**
     * Adopts the dialog's service keys and immediately fetches clubs for the current viewport with
     * the new filter.
     */
    private fun onSearchClicked(result: ClubFinderSearchDialog.SearchResult) {
        selectedServiceKeys = result.selectedServiceKeys
        refreshClubsInRegion()
    }

    /**
     * A drag or a single tap on the footer both open the list with the current `clubs`.
     */
    private fun onFooterDraggedUp() {
        ClubFinderAnimationHandler.getInstance().showClubList(clubs)
    }

    private fun onFooterSingleTapUp() {
        ClubFinderAnimationHandler.getInstance().showClubList(clubs)
    }

    /**
     * Fetches clubs inside the visible map area with the current filter and hands a successful
     * body to `updateData`. The request runs in the lifecycle scope, so it is cancelled when the
     * activity is destroyed.
     */
    private fun refreshClubsInRegion() {
        // Bounds are read on the main thread before the coroutine starts, so the request describes
        // the viewport at the moment of the call.
        val projection = googleMap.projection
        val latLngBounds = projection.visibleRegion.latLngBounds
        lifecycleScope.launch {
            try {
                // Arguments go in the order north-east latitude, south-west latitude, north-east
                // longitude, south-west longitude, then the primary club id first and the service
                // keys last.
                val clubResult = retrofitApiClient.clubApi.getClubsInLocation(
                    userDetails.getPrimaryClubId(),
                    latLngBounds.northeast.latitude,
                    latLngBounds.southwest.latitude,
                    latLngBounds.northeast.longitude,
                    latLngBounds.southwest.longitude,
                    selectedServiceKeys
                )
                val body = clubResult.body()
                // A failed status or an empty body leaves the map unchanged.
                if (clubResult.isSuccessful && body != null) {
                    updateData(body.result)
                }
            } catch (e: IOException) {
                // Network errors are only printed; any other exception type is not caught here.
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds markers and list items for clubs that have no marker yet and removes drawn markers that
     * are now outside the viewport. It then reclusters, notifies the bus and picks the footer
     * animation from the current state.
     */
    private fun updateData(jsonModelClubArray: List<ClubV1JsonModel>) {
        try {
            var i = 0
            // Each incoming club is compared by `club_id` against every drawn marker, so the work
            // grows with the response size times the number of markers on the map.
            val s = jsonModelClubArray.size
            while (i < s) {
                val jsonModelClub = jsonModelClubArray[i]
                // We only want to draw the clubmarkers that don't have their own markers yet.
                var doesntHaveMarkerYet = true
                var j = 0
                val s1 = drawnClubMarkers.size
                while (j < s1) {
                    val clubMarker = drawnClubMarkers[j]
                    if (clubMarker.clubId == jsonModelClub.club_id) {
                        doesntHaveMarkerYet = false
                        break
                    }
                    j += 1
                }
                // A new club adds a staged marker and a list item in the same iteration, which
                // keeps the two lists in matching order.
                if (doesntHaveMarkerYet) {
                    val m = ClubMarker(jsonModelClub)
                    toDrawClubMarkers.add(m)
                    clubs.add(ClubFinderListItem(jsonModelClub))
                }
                i += 1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The algorithm's item set is changed only while the write lock is held.
        val manager = clusterManager!!
        manager.algorithmLock.writeLock().lock()
        try {
            manager.algorithm.addItems(toDrawClubMarkers)
        } finally {
            manager.algorithmLock.writeLock().unlock()
        }

        // New markers are appended after the existing ones, matching the order in which their list
        // items were appended to `clubs`.
        drawnClubMarkers.addAll(toDrawClubMarkers)
        toDrawClubMarkers.clear()

        // Remove markers that are no longer in the viewport.
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        // The index advances only when the current marker is kept, because a removal shifts the
        // next marker into the same slot. For example, with [A, B, C] and only B off screen: A is
        // kept and i becomes 1, B is removed and the list becomes [A, C] with i still 1, then C is
        // checked.
        var i = 0
        while (i < drawnClubMarkers.size) {
            val clubMarker = drawnClubMarkers[i]
            var clubMarkerStillInBounds = true
            if (!bounds.contains(clubMarker.position)) {
                // The selected marker is matched by position, so a club whose marker is selected
                // keeps its entry even while off screen.
                if (hasSelectedMarker() && clubMarker.position == selectedMarker!!.position) {
                    // Keep the item with the selected marker
                } else {
                    // The same index removes the algorithm item and the list entry, which relies
                    // on `drawnClubMarkers` and `clubs` being in matching order.
                    val index = drawnClubMarkers.indexOf(clubMarker)
                    val removingManager = clusterManager!!
                    removingManager.algorithmLock.writeLock().lock()
                    try {
                        removingManager.algorithm.removeItem(index)
                    } finally {
                        removingManager.algorithmLock.writeLock().unlock()
                    }
                    drawnClubMarkers.remove(clubMarker)
                    clubs.removeAt(index)
                    clubMarkerStillInBounds = false
                }
            }
            if (clubMarkerStillInBounds) {
                i++
            }
        }
        // Reclustering after both the additions and the removals redraws the map once per update.
        clusterManager!!.cluster()
        // Listeners of the bus learn that the club data has changed.
        clubFinderBus.post(ClubDataUpdated())
        val clubFinderFooter = ClubFinderAnimationHandler.getInstance()
        // Only states 0 and 7 animate the footer here; any other state leaves it as it is. Both
        // animations are delayed by 200 ms.
        val activityState = ClubFinderStateHandler.getInstance().state
        when (activityState) {
            0 -> {
                Handler().postDelayed({
                    clubFinderFooter.animateToDefaultState()
                }, 200)
            }
            7 -> {
                Handler().postDelayed({
                    // In state 7, an empty list shows the no-results footer and any clubs show the
                    // results footer.
                    if (clubs.isEmpty()) {
                        clubFinderFooter.animateToNoResultsState()
                    } else {
                        clubFinderFooter.animateToResultsState()
                    }
                }, 200)
            }
        }

    }

    /**
     * Swaps a marker's icon and prints rather than rethrows any failure, including the one raised
     * for a null marker.
     */
    private fun setMarkerIcon(marker: Marker?, bitmapDescriptor: BitmapDescriptor) {
        try {
            marker!!.setIcon(bitmapDescriptor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for coarse location once, then configures the map and cluster listeners. It connects
     * the location client after 400 ms, and the connection callback positions the camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // The flag is set only in the permission callback, so if the map becomes ready again
        // before that callback runs, the request is made again.
        if (!permissionAsked) {
            permissionRequester.requestPermissions(arrayOf("android.permission.ACCESS_COARSE_LOCATION")) {
                permissionAsked = true
            }
        }
        this.googleMap = googleMap
        this.googleMap.uiSettings.isMapToolbarEnabled = false
        // The cluster manager receives both camera and marker events from the map, so the club
        // refresh and the marker taps go through it.
        clusterManager = ClubClusterManager(this, this.googleMap)
        this.googleMap.setOnCameraChangeListener(clusterManager)
        this.googleMap.setOnMarkerClickListener(clusterManager)

        // A tap on an unselected marker selects it, fills the item footer and waits for the camera
        // to settle before animating to the selected state. A tap on the already selected marker
        // opens the club's detail screen.
        clusterManager!!.setOnClusterItemClickListener { item, marker ->
            val animationHandler = ClubFinderAnimationHandler.getInstance()
            // Markers are compared by id because the instance passed in may differ from the stored
            // one.
            val isSelectedMarker = if (selectedMarker != null) {
                marker.id == selectedMarker!!.id
            } else {
                false
            }
            if (isSelectedMarker) {
                goToClubDetail(item.jsonModel)
            } else {
                setSelectedMarker(marker)
                // Refreshing is paused so that the camera move that follows a selection does not
                // refetch clubs. The camera animators' end listener turns it back on.
                clusterManager!!.refreshMapOnCameraChange = false
                updateSelectedClubFooter(item)
                val handler = Handler()
                // Wait until the camera has stopped moving
                handler.postDelayed(object : Runnable {
                    // The check runs every 200 ms and counts the camera as stopped only when the
                    // position is unchanged since the previous check. Because the first check only
                    // stores a position, the earliest the footer can animate is 400 ms after the
                    // tap.
                    var lastCameraPosition: CameraPosition? = null

                    override fun run() {
                        if (this@ClubFinderActivity.googleMap.cameraPosition == lastCameraPosition) {
                            animationHandler.animateToSelectedClubState()
                        } else {
                            lastCameraPosition = this@ClubFinderActivity.googleMap.cameraPosition
                            handler.postDelayed(this, 200)
                        }
                    }
                }, 200)
            }
            false
        }

        // A tap on a cluster zooms the camera in on it. Once the camera stops, the clusters are
        // recomputed for the new zoom.
        clusterManager!!.setOnClusterClickListener { cluster ->
            val position = cluster.position
            // Two levels closer than the current zoom; for example, 11 becomes 13.
            val zoom = this.googleMap.cameraPosition.zoom + 2
            val cameraPosition = CameraPosition(position, zoom, 0f, 0f)
            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            val handler = Handler()
            // Recluster once the camera has stopped moving
            handler.postDelayed(object : Runnable {
                var lastCameraPosition: CameraPosition? = null

                override fun run() {
                    if (this@ClubFinderActivity.googleMap.cameraPosition == lastCameraPosition) {
                        clusterManager!!.cluster()
                    } else {
                        lastCameraPosition = this@ClubFinderActivity.googleMap.cameraPosition
                        handler.postDelayed(this, 200)
                    }
                }
            }, 200)
            true
        }

        // Builds a location client whose connection callback picks the starting camera position; a
        // connection failure is only logged with its error code.
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(ClubMapConnectionCallback())
            .addOnConnectionFailedListener(object : GoogleApiClient.OnConnectionFailedListener {
                override fun onConnectionFailed(connectionResult: ConnectionResult) {
                    Log.e(
                        this@ClubFinderActivity.javaClass.simpleName,
                        "Location services failed : " + connectionResult.errorCode
                    )
                }
            })
            .addApi(LocationServices.API)
            .build()
        // Connecting 400 ms later leaves time for the permission request started above, whose
        // result decides whether the last location can be read.
        Handler().postDelayed({ googleApiClient!!.connect() }, 400)
    }

    /**
     * Resets any earlier selection first, so at most one marker shows the selected icon, then
     * tells the cluster manager which marker is selected.
     */
    private fun setSelectedMarker(marker: Marker) {
        deselectMarker()
        setMarkerIcon(marker, BitmapDescriptorFactory.fromResource(R.drawable.club_marker_selected))
        selectedMarker = marker
        clusterManager!!.markSelected(marker)
    }

    /**
     * Restores the default icon and clears the selection in both this activity and the cluster
     * manager; it does nothing when no marker is selected.
     */
    private fun deselectMarker() {
        if (hasSelectedMarker()) {
            val descriptor = BitmapDescriptorFactory.fromResource(R.drawable.club_marker_default)
            setMarkerIcon(selectedMarker, descriptor)
            selectedMarker = null
            clusterManager!!.markSelected(null)
        }
    }

    /**
     * Scrolls the map vertically by `to` pixels with ease-in-out timing. Club refreshing is paused
     * for the whole animation so the scroll does not trigger a fetch.
     */
    private fun getCameraAnimator(to: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, to)
        animator.addUpdateListener(MapCameraAnimatorUpdateListener())
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            // Refreshing resumes 500 ms after the animation ends, which lets the last
            // camera-change events pass without a fetch.
            override fun onAnimationEnd(animation: Animator) {
                Handler().postDelayed({ clusterManager!!.refreshMapOnCameraChange = true }, 500)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                clusterManager!!.refreshMapOnCameraChange = false
            }
        })
        return animator
    }

    /**
     * Fills the item footer view with the tapped club's data through the list view holder.
     */
    private fun updateSelectedClubFooter(item: ClubMarker) {
        ClubFinderListItemViewHolder(club_finder_item_footer).bind(ClubFinderListItem(item.jsonModel))
    }

    /**
     * Maps the club to a detail item, marks it not enabled and navigates to it.
     */
    private fun goToClubDetail(clubJsonModel: ClubV1JsonModel) {
        val clubId = clubJsonModel.club_id
        val clubDetailItem = clubDetailItemMapper.map(clubJsonModel)
        clubDetailItem.isEnabled = false
        navigator.navigate(clubDetailItem)
    }

    fun hasSelectedMarker(): Boolean {
        return selectedMarker != null
    }

    private fun subscribeOnStateChanged() {
        subscriptions.add(clubFinderBus.subscribeToStateChanged { event -> onClubFinderStateChanged(event) })
    }

    private fun subscribeOnClubListItemClicked() {
        subscriptions.add(clubFinderBus.subscribeToClubListItemClicked { event -> onClubListItemClicked(event) })
    }

    private fun subscribeOnBackStackPopped() {
        subscriptions.add(fragmentBackStackHandlerBus.subscribeToBackStackPopped { onBackStackPopped() })
    }

    private fun subscribeOnSearchClicked() {
        subscriptions.add(clubFinderBus.subscribeToSearchClicked { result -> onSearchClicked(result) })
    }

    private fun subscribeFooterDraggedUp() {
        subscriptions.add(clubFinderBus.subscribeToFooterDraggedUp { onFooterDraggedUp() })
    }

    private fun subscribeOnFooterSingleTapUp() {
        subscriptions.add(clubFinderBus.subscribeToFooterSingleTapUp { onFooterSingleTapUp() })
    }

    /**
     * Extends the cluster manager so camera changes can trigger a debounced club fetch. It also
     * holds the flag that the code above uses to pause and resume that fetch.
     */
    inner class ClubClusterManager(context: Context, map: GoogleMap) : ClusterManager<ClubMarker>(context, map) {
        private var cameraChangeHandler = Handler()
        private val runnable = Runnable { refreshClubsInRegion() }
        /**
         * Starts false, so nothing is fetched until a camera positioning step in the connection
         * callback turns it on.
         */
        var refreshMapOnCameraChange: Boolean = false // Whether camera changes trigger a refresh of the clubs
        private val clubRefreshDelayMillis = 250

        /**
         * Each camera change cancels the pending refresh and schedules a new one 250 ms later, so
         * a continuous pan produces one fetch, 250 ms after the last change.
         */
        override fun onCameraChange(cameraPosition: CameraPosition) {
            if (refreshMapOnCameraChange) {
                cameraChangeHandler.removeCallbacks(runnable)
                cameraChangeHandler.postDelayed(runnable, clubRefreshDelayMillis.toLong())
            }
        }
    }

    /**
     * Converts animator values into relative camera scrolls. Each frame moves the camera by the
     * difference from the previous value, so the scrolls add up to the animator's full range.
     */
    inner class MapCameraAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
        private var previousValue = 0f

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // For example, with values 0, 120 and then 480, the steps are -120 and then -360,
            // which total -480.
            val scrollDistance = previousValue - value
            googleMap.moveCamera(CameraUpdateFactory.scrollBy(0f, scrollDistance))
            previousValue = value
        }
    }

    /**
     * Empty event posted on `clubFinderBus` after each club data update.
     */
    inner class ClubDataUpdated

    private fun sendScreenEvent() {
        analyticsInteractor.trackScreen(AnalyticsScreen.CLUB_FINDER)
    }

    /**
     * Sets the height of each container's first child to the top system inset and returns the
     * insets unchanged. It is a property initialiser, so it exists before `onCreate` attaches it.
     */
    private val onApplyWindowInsetsListener = View.OnApplyWindowInsetsListener { v, insets ->
        val fakeStatusBarView = (v as ViewGroup).getChildAt(0)
        val layoutParams = fakeStatusBarView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = insets.systemWindowInsetTop
        fakeStatusBarView.layoutParams = layoutParams
        insets
    }

    /**
     * Chooses the first camera position after the location client connects. In each case it also
     * turns on club refreshing at a point that avoids an early fetch.
     */
    private inner class ClubMapConnectionCallback : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {
            // The last known location is read only when coarse location is granted; otherwise the
            // code falls back to the selected club.
            val location = if (ContextCompat.checkSelfPermission(
                    this@ClubFinderActivity,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
            } else {
                null
            }
            if (location != null) {
                val currentLocation = LatLng(location.latitude, location.longitude)
                // With a location, the camera animates there at zoom 11. Refreshing stays off
                // until the position has settled, starting with a check at 500 ms, and then one
                // fetch runs directly.
                val cameraPosition = CameraPosition(currentLocation, getZoom().toFloat(), 0f, 0f)
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                val handler = Handler()
                // Start refreshing clubs once the camera has stopped moving
                handler.postDelayed(object : Runnable {
                    var lastCameraPosition: CameraPosition? = null

                    override fun run() {
                        if (googleMap.cameraPosition == lastCameraPosition) {
                            clusterManager!!.refreshMapOnCameraChange = true
                            refreshClubsInRegion()
                        } else {
                            lastCameraPosition = googleMap.cameraPosition
                            handler.postDelayed(this, 200)
                        }
                    }
                }, 500)
            } else {
                // Without a location, the selected club is loaded on the IO scheduler and handled
                // on the main thread. The subscription is stored so `onPause` can cancel it.
                val subscription = clubRepository.getSelectedClub()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1<Club?> { club ->
                        if (club != null) {
                            moveCameraToClubLocation(club)
                        } else {
                            // Refreshing is turned on before this move, so the move itself
                            // schedules the debounced fetch through `onCameraChange`.
                            clusterManager!!.refreshMapOnCameraChange = true
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(48.85341, 2.3488), 4f))
                        }
                    }, LogErrorAction())
                subscriptions.add(subscription)
            }
        }

        /**
         * Jumps to the club at the default zoom with refreshing paused. After the camera settles,
         * with the first check at 800 ms, refreshing is turned on and one fetch runs.
         */
        private fun moveCameraToClubLocation(club: Club) {
            clusterManager!!.refreshMapOnCameraChange = false
            // The coordinate pair is read as latitude first and longitude second. A club without
            // coordinates throws here.
            val coordinates = club.getGpsCoordinates()!!
            val clubLocation = LatLng(coordinates.first, coordinates.second)
            val cameraPosition = CameraPosition(clubLocation, getZoom().toFloat(), 0f, 0f)
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            val handler = Handler()
            // Start refreshing clubs once the camera has stopped moving
            handler.postDelayed(object : Runnable {
                var lastCameraPosition: CameraPosition? = null

                override fun run() {
                    if (googleMap.cameraPosition == lastCameraPosition) {
                        clusterManager!!.refreshMapOnCameraChange = true
                        refreshClubsInRegion()
                    } else {
                        lastCameraPosition = googleMap.cameraPosition
                        handler.postDelayed(this, 200)
                    }
                }
            }, 800)
        }

        /**
         * A suspended connection is ignored, and the camera stays where it is.
         */
        override fun onConnectionSuspended(i: Int) {
        }
    }
}
