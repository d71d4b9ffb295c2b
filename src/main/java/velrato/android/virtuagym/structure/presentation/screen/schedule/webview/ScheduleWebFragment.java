package velrato.android.virtuagym.structure.presentation.screen.schedule.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.android.common.structure.domain.url.PlatformUrl;
import app.data.loader.UrlBuilder;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/**
 * The club's class schedule as the platform's web page, opened on a given week path and,
 * optionally, one schedule.
 */
public final class ScheduleWebFragment extends Fragment {

    public boolean showToolbar;
    public boolean showBackButton;
    public String scheduleId;
    /** Path of the page below the classes page, such as "/week/2024-03-05". */
    public String url = "";
    public UrlBuilder urlBuilder = new UrlBuilder();
    public PlatformUrl platformUrl = new PlatformUrl();
    public UserDetails userDetails = new UserDetails();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        AppComponentHolder.initView(webView);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // Without its own toolbar (a home tab) the bar is another tab's toolbar: it stays.
                if (showToolbar) {
                    actionBar.show();
                }
                actionBar.setDisplayHomeAsUpEnabled(showBackButton);
            }
        }
        ((WebView) view).loadUrl(getPageUrl());
    }

    /** The classes page of the user's club with the path put in before its query. */
    public String getPageUrl() {
        String page = urlBuilder.buildClubsUrl(userDetails.getPrimaryClubId());
        int query = page.indexOf('?');
        String full = platformUrl.getPrefix() + page.substring(0, query) + url + page.substring(query);
        return scheduleId != null ? full + "&schedule_id=" + scheduleId : full;
    }
}
