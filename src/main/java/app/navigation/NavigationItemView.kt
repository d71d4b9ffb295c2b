/*
 * Inflates a navigation entry card, injects an analytics tracker and an accent color source, and
 * shows the item's icon and title. A boolean feature resource picks the icon. The alternative icon
 * is tinted with the accent color, and the normal icon is left untinted. A click on the card
 * passes the item to the listener and then logs an analytics action with the item's title text and
 * target screen name. Injection runs in init before the icon branch reads accentColor, because
 * both injected fields are lateinit.
 */
package app.navigation

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsParameter
import app.analytics.AnalyticsTracker
import app.analytics.EventParametersBuilder
import velrato.android.virtuagym.structure.presentation.widget.fab.listener.NavigationFabListener
import app.player.injection.DependencyFactory
import velrato.android.virtuagym.structure.presentation.screen.home.overview.model.NavigationItem
import app.theme.color.PrimaryColorSource
import velrato.android.virtuagym.pro.exerk.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.navigation_item_view.view.*

class NavigationItemView(context: Context, private val item: NavigationItem, private val listener: NavigationFabListener)
    : ConstraintLayout(context) {

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    @Inject
    lateinit var accentColor: PrimaryColorSource

    init {
        // Attaching the inflated layout to this view must happen first, because the synthetic
        // accessors used below (navigation_icon, navigation_title, card) look up children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.navigation_item_view, this, true)
        // Fills the lateinit fields. Reading accentColor or analyticsInteractor before this point
        // throws UninitializedPropertyAccessException.
        val component = DependencyFactory.createComponent(this)
        component.injectNavigationItemView(this)

        if (item != null) {
            if (resources.getBoolean(R.bool.feature_enable_alternative_icon_style)) {
                navigation_icon.setImageResource(item.iconAlternativeId)
                // SRC_ATOP keeps the icon's alpha shape and paints its visible pixels in the
                // accent color.
                navigation_icon.setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
            } else {
                navigation_icon.setImageResource(item.iconId)
            }
            // The runnable runs after the current UI-thread work finishes. It then sets a new
            // CardClickListener on the card, replacing the listener set at the end of init.
            navigation_icon?.post(ClickRunnable(this))
        }

        item?.let { navigation_title.setText(it.titleId) }

        card.setOnClickListener(CardClickListener(this))
    }

    private class ClickRunnable(private val view: NavigationItemView) : Runnable {
        override fun run() {
            view.card.setOnClickListener(CardClickListener(view))
        }
    }

    internal class CardClickListener(private val view: NavigationItemView) : View.OnClickListener {

        override fun onClick(view: View) {
            handleClick(this.view)
        }
        companion object {

            private fun handleClick(view: NavigationItemView) {
                // The listener is notified before tracking, so an exception thrown by the listener
                // skips the analytics event.
                view.listener.onItemClicked(view.item)
                view.trackNavigationClick()
            }
        }

    }

    fun trackNavigationClick() {
        val eventParametersBuilder = EventParametersBuilder()
        // CONTENT_NAME carries the title string resolved in the current locale, not the resource
        // id.
        eventParametersBuilder.addParameter(AnalyticsParameter.CONTENT_NAME, resources.getString(item.titleId))
        eventParametersBuilder.addParameter(AnalyticsParameter.TARGET_SCREEN, item.analyticsScreen.screenName)
        analyticsInteractor.trackAction(AnalyticsAction.ACTION_FAB_NAVIGATION_ITEM_CLICKED, eventParametersBuilder)
    }

    fun setViewHeight(height: Int) {
        // The cast assumes the card's layout params are ConstraintLayout.LayoutParams, and any
        // other parent type throws ClassCastException. Reassigning layoutParams makes the card
        // request a layout with the new height.
        with(card.layoutParams as LayoutParams) {
            this.height = height
            card.layoutParams = this
        }
    }
}
