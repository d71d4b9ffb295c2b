package velrato.android.common.structure.presentation.screen.breadcrumbfragment;

import androidx.fragment.app.Fragment;

/**
 * One page of a breadcrumb flow (the onboarding): the host shows the pages one after another and
 * asks the current page to do its work when next is pressed.
 */
public abstract class BreadCrumbFragment extends Fragment {

    /** The screen showing the pages. */
    public interface Host {
        void onPageCompleted(BreadCrumbFragment page);
    }

    /** Next was pressed: the page checks and saves its input, then calls {@link #pageCompleted()}. */
    public abstract void onNextClicked();

    /** Hands over to the next page; a page that is no longer shown does nothing. */
    public final void pageCompleted() {
        if (isAdded() && getActivity() instanceof Host) {
            ((Host) getActivity()).onPageCompleted(this);
        }
    }
}
