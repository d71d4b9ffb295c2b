/*
 * Shows one welcome page with a title and a subtitle taken from welcomeTextView and subtitleText.
 * These must be set before the view is created, since they are read only in onViewCreated. Views
 * are found through a per-fragment map from view id to View, filled lazily and cleared when the
 * view is destroyed.
 */
package app.coach.pager.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ids.ViewIds;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WelcomeTextFragment extends Fragment {
    public HashMap _$_findViewCache;
    /**
     * Holds the title text; both strings default to empty, so a page whose text is never set shows
     * blank text.
     */
    public String welcomeTextView = "";
    public String subtitleText = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_welcome_text, (ViewGroup) null, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // Clearing keeps a recreated view from getting View objects from the old hierarchy.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.title_view);
            Intrinsics.checkNotNullExpressionValue(textView, "title_view");
            textView.setText(this.welcomeTextView);
            TextView subtitleView = (TextView) _$_findCachedViewById(ViewIds.subtitle_view);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "subtitle_view");
            subtitleView.setText(this.subtitleText);
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss it queries the current root view and caches the result. Before onCreateView
        // returns or after destruction, getView() is null, so it returns null and caches nothing.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
