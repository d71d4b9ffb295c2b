package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The links of the splash screen's agreement line: 0 terms of use, 1 privacy statement. */
public final class LinkClickListener implements View.OnClickListener {
    public final int linkId;
    public final Object host;

    public LinkClickListener(int linkId, Object host) {
        this.linkId = linkId;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        new AgreementLinkAction(linkId, ((Fragment) host).requireActivity()).onClick(view);
    }
}
