package velrato.android.virtuagym.structure.presentation.screen.diary.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.android.common.structure.domain.url.PlatformUrl;
import app.data.common.time.Timestamp;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.structure.presentation.screen.diary.data.model.DiaryModifiedData;

/**
 * The diary of one day, as the platform's diary page (the same page the navigator opens).
 */
public final class DiaryActivity extends BaseActivity {

    public static final Companion Companion = new Companion();
    private static final String EXTRA_CLEAR_TOP = "extra_clear_top";
    private static final String EXTRA_DAY_MILLIS = "extra_day_millis";
    private static final String EXTRA_MODIFIED_DATA = "extra_diary_modified_data";

    public static final class Companion {
        private Companion() {
        }

        /** The diary on {@code day} (today when null); with clearTop the screens above it close. */
        public Intent createIntent(Context context, boolean clearTop, Timestamp day, DiaryModifiedData modifiedData) {
            Intent intent = new Intent(context, DiaryActivity.class);
            intent.putExtra(EXTRA_CLEAR_TOP, clearTop);
            intent.putExtra(EXTRA_DAY_MILLIS, (day != null ? day : Timestamp.today()).getMillis());
            if (modifiedData != null) {
                intent.putExtra(EXTRA_MODIFIED_DATA, modifiedData);
            }
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        AppComponentHolder.initView(webView);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getPageUrl());
    }

    /** The platform's diary page of the day in the intent. */
    public String getPageUrl() {
        Timestamp day = Timestamp.fromMillis(getIntent().getLongExtra(EXTRA_DAY_MILLIS, Timestamp.today().getMillis()));
        return new PlatformUrl().getPrefix() + "/diary/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.toDate());
    }
}
