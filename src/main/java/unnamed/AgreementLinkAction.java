package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.android.common.structure.domain.url.PlatformUrl;

/**
 * Opens one of the documents the agreement line links: 0 terms of use, 1 privacy statement,
 * 2 the club's privacy statement.
 */
public final class AgreementLinkAction implements View.OnClickListener {
    private static final String[] PATHS = {"/terms", "/privacy", "/club/privacy"};

    public final int linkId;
    public final Object host;

    public AgreementLinkAction(int linkId, Object host) {
        this.linkId = linkId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse(new PlatformUrl().getPrefix() + PATHS[linkId]);
        ((Activity) host).startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
