package velrato.android.virtuagym.structure.presentation.screen.club.finder.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListAdapter;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListItem;
import velrato.android.virtuagym.ui.FragmentBackStackHandler;

/**
 * Moves the club finder screen between its states: shows or hides the fab, the list footer (a
 * hint, the club list or the no-results text) and the selected club's footer, and sets the
 * state. The list and a selected club get a back stack entry, so going back leaves them. The
 * screen points the shared instance at its views when it is created.
 */
public class ClubFinderAnimationHandler {

    private static final ClubFinderAnimationHandler INSTANCE = new ClubFinderAnimationHandler();
    private static final long DURATION_MILLIS = 200;

    public View fabContainer;
    public View listFooterContainer;
    public View itemFooterContainer;
    public ClubFinderActivity activity;

    private final ClubFinderListAdapter adapter = new ClubFinderListAdapter();

    public static ClubFinderAnimationHandler getInstance() {
        return INSTANCE;
    }

    public void animateToDefaultState() {
        boolean wasSelected = ClubFinderStateHandler.getInstance().getState() == ClubFinderStateHandler.SELECTED_CLUB;
        if (wasSelected) {
            // The screen drops the selected marker on this state.
            ClubFinderStateHandler.getInstance().setState(ClubFinderStateHandler.DESELECTED);
        }
        ClubFinderStateHandler.getInstance().setState(ClubFinderStateHandler.DEFAULT);
        show(fabContainer);
        show(listFooterContainer);
        hide(itemFooterContainer);
        setList(false, R.string.clubinfo_finder_list_hint);
        if (wasSelected) {
            activity.getCameraUpAnimator().start();
        }
    }

    /** The clubs found in the visible area, as a list; going back shows the map again. */
    public void showClubList(List<ClubFinderListItem> clubs) {
        ClubFinderStateHandler.getInstance().setState(ClubFinderStateHandler.LIST);
        adapter.setItems(clubs);
        hide(fabContainer);
        show(listFooterContainer);
        hide(itemFooterContainer);
        setList(true, 0);
        addBackStackEntry();
    }

    public void animateToResultsState() {
        show(fabContainer);
        show(listFooterContainer);
        setList(false, R.string.clubinfo_finder_list_hint);
    }

    public void animateToNoResultsState() {
        show(fabContainer);
        show(listFooterContainer);
        setList(false, R.string.clubinfo_finder_no_results);
    }

    /** The selected club's footer, with the map moved up so the footer does not cover the club. */
    public void animateToSelectedClubState() {
        ClubFinderStateHandler.getInstance().setState(ClubFinderStateHandler.SELECTED_CLUB);
        hide(fabContainer);
        hide(listFooterContainer);
        show(itemFooterContainer);
        activity.getCameraDownAnimator().start();
        addBackStackEntry();
    }

    private void setList(boolean showList, int hintResId) {
        if (listFooterContainer == null) {
            return;
        }
        RecyclerView list = listFooterContainer.findViewById(R.id.club_finder_list);
        TextView hint = listFooterContainer.findViewById(R.id.club_finder_list_hint);
        if (list.getAdapter() != adapter) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
        list.setVisibility(showList ? View.VISIBLE : View.GONE);
        hint.setVisibility(showList ? View.GONE : View.VISIBLE);
        if (!showList) {
            hint.setText(hintResId);
        }
    }

    private void addBackStackEntry() {
        FragmentBackStackHandler handler = activity == null ? null : FragmentBackStackHandler.Companion.of(activity.getSupportFragmentManager());
        if (handler != null) {
            handler.addEntry();
        }
    }

    private static void show(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(DURATION_MILLIS).start();
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(View.GONE);
        }
    }
}
