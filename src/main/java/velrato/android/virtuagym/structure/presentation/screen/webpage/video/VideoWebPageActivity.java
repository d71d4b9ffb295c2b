package velrato.android.virtuagym.structure.presentation.screen.webpage.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import app.player.injection.DependencyFactory;
import app.component.ApplicationComponent;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00182\u00020\u0001:\u0002\u0018\u0019B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\fH\u0002J\b\u0010\u000e\u001a\u00020\fH\u0002J\b\u0010\u000f\u001a\u00020\fH\u0002J\b\u0010\u0010\u001a\u00020\fH\u0016J\u0010\u0010\u0011\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0012\u0010\u0014\u001a\u00020\f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\b\u0010\u0017\u001a\u00020\fH\u0014R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/webpage/video/VideoWebPageActivity;", "Ldigifit/android/common/structure/presentation/base/BaseActivity;", "()V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;", "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V", "webChromeClient", "Ldigifit/android/virtuagym/structure/presentation/screen/webpage/video/VideoEnabledWebChromeClient;", "finish", "", "initNavigationBar", "initToolbar", "initWebView", "onBackPressed", "onConfigurationChanged", "newConfig", "Landroid/content/res/Configuration;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "Companion", "InsideWebViewClient", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class VideoWebPageActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    public static final Companion Companion = new Companion(null);
    public AnalyticsTracker analyticsInteractor;
    public VideoEnabledWebChromeClient webChromeClient;
    public HashMap _$_findViewCache;

    // Static access to initToolbar()
    public static final void callInitToolbar(VideoWebPageActivity activity) {
        activity.initToolbar();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final String getEXTRA_TITLE() {
        return EXTRA_TITLE;
    }

    public static final String getEXTRA_URL() {
        return EXTRA_URL;
    }

    public final class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Intent createIntent(Context context, String url, String title) {
            Intent intent = new Intent(context, VideoWebPageActivity.class);
            intent.putExtra(VideoWebPageActivity.getEXTRA_URL(), url);
            intent.putExtra(VideoWebPageActivity.getEXTRA_TITLE(), title);
            return intent;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right);
    }

    public final void initNavigationBar() {
        setNavigationBarColor(R.color.white);
    }

    public final void initToolbar() {
        setSupportActionBar((BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        displayCancel((BrandAwareToolbar) _$_findCachedViewById(R.id.toolbar));
    }

    private final void initWebView() {
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        this.webChromeClient = new VideoEnabledWebChromeClientImpl(this, loadingView, (RelativeLayout) _$_findCachedViewById(R.id.nonVideoLayout), (RelativeLayout) _$_findCachedViewById(R.id.videoLayout), loadingView, (VideoEnabledWebView) _$_findCachedViewById(R.id.webView));
        VideoEnabledWebChromeClient videoEnabledWebChromeClient = this.webChromeClient;
        videoEnabledWebChromeClient.videoChromeListener = new WebChromeClientListener(this);
        VideoEnabledWebView videoEnabledWebView = (VideoEnabledWebView) _$_findCachedViewById(R.id.webView);
        videoEnabledWebView.setWebChromeClient(this.webChromeClient);
        ((VideoEnabledWebView) _$_findCachedViewById(R.id.webView)).setWebViewClient(new InsideWebViewClient());
        ((VideoEnabledWebView) _$_findCachedViewById(R.id.webView)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        VideoEnabledWebChromeClient videoEnabledWebChromeClient = this.webChromeClient;
        boolean handled;
        // A fullscreen video is closed first
        if (videoEnabledWebChromeClient.isVideoFullscreen) {
            videoEnabledWebChromeClient.onHideCustomView();
            handled = true;
        } else {
            handled = false;
        }
        if (!handled) {
            VideoEnabledWebView videoEnabledWebView = (VideoEnabledWebView) _$_findCachedViewById(R.id.webView);
            if (videoEnabledWebView.canGoBack()) {
                VideoEnabledWebView webView = (VideoEnabledWebView) _$_findCachedViewById(R.id.webView);
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        initToolbar();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ApplicationComponent component = (ApplicationComponent) DependencyFactory.getComponent(this);
        this.analyticsInteractor = component.createAnalyticsHelper();
        setContentView(R.layout.activity_video_webview);
        initWebView();
        initToolbar();
        initNavigationBar();
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.nonVideoLayout);
        AppComponentHolder.inject(relativeLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analyticsInteractor;
        analyticsTracker.trackScreen(AnalyticsScreen.FITNESS_ON_DEMAND);
    }
}
