package app.coach.pager.presenter;

import app.coach.pager.model.RegisterNewCoachBus;
import app.navigation.Navigator;
import app.presentation.base.Presenter;

/**
 * Coach introduction pager: Next walks through the pages, the last page offers Register. The
 * page listeners of the view keep currentPage and lastSelectedPage up to date.
 */
public final class CoachPagerPresenter implements Presenter<CoachPagerPresenter.View> {

    public interface View {
        int getPageCount();
        int getLastPageIndex();
        void setCurrentPage(int page);
        void setPageOffset(int page, float offset);
        void updatePageIndicator(int page);
        void showBackButton();
        void hideBackButton();
        void showNextButton();
        void showRegisterButton();
    }

    public int currentPage;
    public int lastSelectedPage;
    public View view;
    public Navigator navigator;
    public RegisterNewCoachBus registerNewCoachBus;

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        view.hideBackButton();
        view.updatePageIndicator(currentPage);
        if (view.getLastPageIndex() == currentPage) {
            view.showRegisterButton();
        } else {
            view.showNextButton();
        }
    }

    /** Back goes one page back; on the first page it does nothing. */
    public void onBackClicked() {
        if (currentPage > 0) {
            currentPage--;
            view.setCurrentPage(currentPage);
        }
    }
}
