package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import velrato.android.virtuagym.pro.exerk.R;
import widget.card.base.BaseCardView;

/**
 * The home screen's cards tab: the cards listed in res/layout/fragment_home_cards.xml, one under
 * the other. Each card on it that is a BaseCardView is shown again (showCard) when the tab resumes.
 */
public class HomeCardsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_cards, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup cards = requireView().findViewById(R.id.cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof BaseCardView) {
                ((BaseCardView) cards.getChildAt(i)).showCard();
            }
        }
    }
}
