/*
 * Runs the coach home screen, where a bottom navigation bar picks which page a view pager shows.
 * onCreate takes its collaborators from the application component, builds the pager adapter,
 * styles the bar, clears fragments the manager already holds, and only then links the presenter to
 * this view. The presenter pushes tab items in through updateNavigationItems, and the adapter
 * sizes and fills its pages from that list. A tab tap passes through onTabSelected to selectPage,
 * which moves the pager and the bar together. Resuming recolors the bar and starts a sync from the
 * background, and pausing starts a sync to the background.
 */
package app.coach.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.crashlytics.android.Crashlytics;

import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.BottomNavigationBar;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.component.ApplicationComponent;
import app.session.ApiSettings;
import app.ids.ViewIds;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;
import app.player.injection.DependencyFactory;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import sync.elralor.download.AppComponentHolder;
import lib.storage.encoding.binary.arrays.ArrayCodec;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Coach home screen: a bottom navigation bar whose tabs are shown in a view pager.
 */
public final class CoachHomeActivity extends FitnessBaseActivity implements CoachHomeNavigationPresenter.View, AHBottomNavigation.OnTabSelectedListener {

	/**
	 * Gives callers createIntent for opening this screen.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * All these collaborators are assigned in onCreate and are not read before it.
	 */
	public SyncCommander syncCommander;
	public CoachHomeNavigationPresenter coachHomeNavigationPresenter;
	public PrimaryColor primaryColor;
	public ApiSettings apiSettings;
	public app.navigation.Navigator navigator;
	public app.analytics.AnalyticsTracker analyticsInteractor;
	public SubscriptionHelper subscriptionHelper;
	public app.resources.ResourceRetriever resourceRetriever;

	/**
	 * Replaced on every initViewPager call, so reloadPages always installs a new adapter.
	 */
	public HomeAdapter homeAdapter;
	/**
	 * Maps a view id to its View; created on first lookup in _$_findCachedViewById.
	 */
	public HashMap cachedViews;
	/**
	 * Holds no items until updateNavigationItems runs, so the adapter reports zero pages at first;
	 * the list is swapped whole, never edited in place.
	 */
	public List<? extends BottomNavItem> bottomNavigationItems = (List) EmptyList.INSTANCE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final int contentViewId = R.layout.activity_coach_home;
        setContentView(contentViewId);

		// Dependencies are taken from the component by hand, and each checkNotNull throws with the
		// given message if a component method yields null.
		ApplicationComponent applicationComponent = (ApplicationComponent) DependencyFactory.getComponent(this);
		ApiSettings apiSettings = applicationComponent.parentComponent.apiSettings();
		ArrayCodec.checkNotNull(apiSettings, "Cannot return null from a non-@Nullable component method");
		this.apiSettings = apiSettings;
		userDetails = applicationComponent.getUserDetails();
		applicationComponent.getDialogFactory();
		navigator = applicationComponent.getNavigator();
		analyticsInteractor = applicationComponent.getAnalyticsInteractor();
		subscriptionHelper = new SubscriptionHelper();
		resourceRetriever = applicationComponent.getResourceRetriever();
		syncCommander = applicationComponent.getSyncCommander();
		// The presenter gets an interactor holding the navigation item factory and club features,
		// but its view is attached only at the end of onCreate.
		CoachHomeNavigationPresenter presenter = new CoachHomeNavigationPresenter();
		ArrayCodec.checkNotNull(applicationComponent.parentComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
		CoachHomeNavigationInteractor interactor = new CoachHomeNavigationInteractor();
		interactor.navigationItemFactory = applicationComponent.navigationItemFactoryProvider.get();
		interactor.clubFeatures = applicationComponent.getClubFeatures();
		presenter.interactor = interactor;
		coachHomeNavigationPresenter = presenter;
		applicationComponent.getClubFeatures();
		PrimaryColor primaryColor = applicationComponent.parentComponent.primaryColor();
		ArrayCodec.checkNotNull(primaryColor, "Cannot return null from a non-@Nullable component method");
		this.primaryColor = primaryColor;

		setNavigationBarColor(R.color.white);

		// At this point bottomNavigationItems is still empty, so the new adapter has a count of 0.
		initViewPager();

		// The bar is set to force its tint, not slide away on scroll, always show titles and use
		// background color 0.
		AppComponentHolder.applyStyle((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation));
		BottomNavigationBar bottom_navigation = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation, "bottom_navigation");
		bottom_navigation.setForceTint(true);

		BottomNavigationBar bottom_navigation2 = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation2, "bottom_navigation");
		bottom_navigation2.setBehaviorTranslationEnabled(false);

		BottomNavigationBar bottom_navigation3 = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation3, "bottom_navigation");
		bottom_navigation3.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

		BottomNavigationBar bottom_navigation4 = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation4, "bottom_navigation");
		bottom_navigation4.setDefaultBackgroundColor(0);

		((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).setOnTabSelectedListener(this);
		// Removing any fragments the manager holds keeps HomeAdapter.getItem from handing back one
		// of them by index in place of the nav item's fragment.
		clearFragmentBackStack();
		// Set last because onTabSelected throws if the presenter has no view.
		coachHomeNavigationPresenter.view = this;
	}

	/**
	 * The offscreen limit of 5 keeps up to five pages on each side alive, and disabling paging
	 * means only the bar changes the page.
	 */
	public final void initViewPager() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
		homeAdapter = new HomeAdapter(supportFragmentManager);
		AHBottomNavigationViewPager pager = (AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager);
		Intrinsics.checkExpressionValueIsNotNull(pager, "pager");
		HomeAdapter homeAdapter2 = homeAdapter;
		if (homeAdapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("homeAdapter");
			throw null;
		}
		pager.setAdapter(homeAdapter2);
		AHBottomNavigationViewPager pager2 = (AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager);
		Intrinsics.checkExpressionValueIsNotNull(pager2, "pager");
		pager2.setOffscreenPageLimit(5);
		((AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager)).setPagingEnabled(false);
	}

	/**
	 * commitNow removes each fragment at once, so getFragments no longer lists it when the adapter
	 * next asks.
	 */
	public final void clearFragmentBackStack() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
		Iterable fragments = supportFragmentManager.getFragments();
		Intrinsics.checkExpressionValueIsNotNull(fragments, "supportFragmentManager.fragments");
		for (Object fragment : fragments) {
			Fragment fragment2 = (Fragment) fragment;
			getSupportFragmentManager().beginTransaction().remove(fragment2).commitNow();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the FROM_BACKGROUND_SYNC started in onResume.
		syncCommander.startSync(SyncService.SyncType.TO_BACKGROUND_SYNC);
	}

	@Override
	public void onResume() {
		super.onResume();
		BottomNavigationBar bottom_navigation = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation, "bottom_navigation");
		// Colors are set on every resume, so the current primaryColor value is applied each time
		// the screen returns.
		bottom_navigation.setAccentColor(primaryColor.getColor());
		BottomNavigationBar bottom_navigation2 = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation2, "bottom_navigation");
		bottom_navigation2.setInactiveColor(ContextCompat.getColor(this, R.color.inactive_bottom_nav_item));
		syncCommander.startSync(SyncService.SyncType.FROM_BACKGROUND_SYNC);
		coachHomeNavigationPresenter.onResume();
	}

	@Override
	public void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// A picked contact goes on to the pages (the client list adds it); request code 30 (club switch) is only logged.
		if (i == app.navigation.Navigator.REQUEST_CONTACT_PICKER) for (Fragment page : getSupportFragmentManager().getFragments()) page.onActivityResult(i, i2, intent);
		// Result code -1 is Activity.RESULT_OK; other results for this request do nothing.
		if (i != 30) {
			return;
		}
		if (i2 == -1) {
			Crashlytics.log("User has switched club");
			return;
		}
	}

	/**
	 * The pager and the bar move together, both with animation off, so the page shown matches the
	 * highlighted tab.
	 */
	@Override
	public void selectFirstPage() {
		((AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager)).setCurrentItem(0, false);
		((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).setCurrentItem(0, false);
	}

	@Override
	public void reloadPages() {
		clearFragmentBackStack();
		initViewPager();
	}

	@Override
	public void selectLastPage() {
		BottomNavigationBar bottom_navigation = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation, "bottom_navigation");
		// With four tabs this gives index 3 for both the pager and the bar.
		int itemsCount = bottom_navigation.getItemsCount() - 1;
		((AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager)).setCurrentItem(itemsCount, false);
		((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).setCurrentItem(itemsCount, false);
	}

	@Override
	public boolean onTabSelected(int i, boolean z) {
		// Answers true without acting while there is no presenter.
		if (coachHomeNavigationPresenter == null) {
			return true;
		}
		BottomNavigationBar bottom_navigation = (BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation);
		Intrinsics.checkExpressionValueIsNotNull(bottom_navigation, "bottom_navigation");
		// Clamps the tapped index to the last tab, for example index 7 with 5 tabs becomes 4.
		int min = Math.min(i, bottom_navigation.getItemsCount() - 1);
		CoachHomeNavigationPresenter coachHomeNavigationPresenter2 = coachHomeNavigationPresenter;
		if (coachHomeNavigationPresenter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("coachHomeNavigationPresenter");
			throw null;
		}
		// Carries out the presenter's tab logic here: switch the page, then tell the items about
		// the change.
		CoachHomeNavigationPresenter.View view = coachHomeNavigationPresenter2.view;
		if (view == null) {
			Intrinsics.throwUninitializedPropertyAccessException("view");
			throw null;
		}
		view.selectPage(min);
		// The previous tab is found from the presenter's selectedPosition, clamped the same way;
		// this method does not update it.
		if (!coachHomeNavigationPresenter2.navigationItems.isEmpty()) {
			int lastIndex = coachHomeNavigationPresenter2.navigationItems.size() - 1;
			BottomNavItem previousItem = coachHomeNavigationPresenter2.navigationItems.get(Math.min(coachHomeNavigationPresenter2.selectedPosition, lastIndex));
			BottomNavItem selectedItem = coachHomeNavigationPresenter2.navigationItems.get(Math.min(min, lastIndex));
			// A repeated tap on the current tab only calls onTabReselected, while a real switch
			// calls onTabDeselected on the old item and then onTabSelected on the new one.
			if (z) {
				previousItem.onTabReselected();
			} else {
				previousItem.onTabDeselected();
				selectedItem.onTabSelected();
			}
		}
		// Returning true tells AHBottomNavigation to accept the selection.
		return true;
	}

	@Override
	public void updateNavigationItems(List<? extends BottomNavItem> list) {
		// Old items are removed before the new ones are added so the bar does not keep stale tabs;
		// a null list throws.
		if (list != null) {
			((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).removeAllItems();
			bottomNavigationItems = list;
			((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).addItems((List) list);
			return;
		}
		Intrinsics.checkNotNullParameter(null, "items");
		throw null;
	}

	@Override
	public void selectPage(int i) {
		((AHBottomNavigationViewPager) _$_findCachedViewById(ViewIds.pager)).setCurrentItem(i, false);
		((BottomNavigationBar) _$_findCachedViewById(ViewIds.bottom_navigation)).setCurrentItem(i, false);
	}

	/**
	 * Serves one page per navigation item and prefers a fragment the manager already holds at the
	 * same index.
	 */
	public final class HomeAdapter extends FragmentStatePagerAdapter {
		public final FragmentManager fragmentManager;

		// Saved pager state is ignored.
		@Override
		public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
		}

		public HomeAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
			this.fragmentManager = fragmentManager;
		}

		@Override
		public int getCount() {
			// Follows the current list, so the page count changes when updateNavigationItems swaps
			// it.
			return CoachHomeActivity.this.bottomNavigationItems.size();
		}

		@Override
		public Fragment getItem(int index) {
			List fragments = this.fragmentManager.getFragments();
			Intrinsics.checkExpressionValueIsNotNull(fragments, "fm.fragments");
			// If the manager holds two fragments, index 1 returns the second one and index 3 falls
			// through to the navigation item.
			if ((fragments.isEmpty() ^ true) && index < fragments.size()) {
				Fragment fragment = (Fragment) fragments.get(index);
				if (fragment != null) {
					return fragment;
				}
			}
			// An index past the end takes the last item, so index 6 with 4 items gives item 3.
			BottomNavItem navItem = (BottomNavItem) CoachHomeActivity.this.bottomNavigationItems.get(Math.min(CoachHomeActivity.this.bottomNavigationItems.size() - 1, index));
			Fragment navFragment = navItem.fragment;
			Intrinsics.checkExpressionValueIsNotNull(navFragment, "bottomNavigationItems[index].fragment");
			return navFragment;
		}
	}

	public static final class Companion {
		/**
		 * The marker argument is ignored.
		 */
		public Companion(DefaultConstructorMarker marker) {
		}

		/**
		 * A null context throws; the intent targets this activity and carries no extras.
		 */
		public final Intent createIntent(Context context) {
			if (context == null) {
				Intrinsics.checkNotNullParameter(context, "context");
				throw null;
			}
			return new Intent(context, CoachHomeActivity.class);
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		// Cleared entries are looked up again with findViewById on their next use.
		HashMap hashMap = this.cachedViews;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int i) {
		// The map is created on first use; a null stored for a missing id reads back as a miss, so
		// that id is looked up again on the next call.
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}
		View view = (View) this.cachedViews.get(Integer.valueOf(i));
		if (view != null) {
			return view;
		}
		View findViewById = findViewById(i);
		this.cachedViews.put(Integer.valueOf(i), findViewById);
		return findViewById;
	}
}
