package velrato.android.common.structure.presentation.widget.tab;

import androidx.fragment.app.Fragment;

/** One page of a tab pager: its tab title and the fragment it shows. */
public final class TabItem {
    public final String title;
    public final Fragment fragment;

    public TabItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
