/*
 * Builds the delete path for one BribeRio: id 42 with acting club 7 gives
 * plan/instance/42?act_as_club=7, with the club read from preferences when getPath runs.
 */
package app.briberio.request;

import android.net.Uri;

import app.android.common.AppBase;
import app.api.request.DeleteRequest;
import app.briberio.BribeRio;

public class BribeRioDeleteRequest extends DeleteRequest {

    public BribeRio mBribeRio;

    public BribeRioDeleteRequest(BribeRio bribeRio) {
        super();
        mBribeRio = bribeRio;
    }

    @Override
    public String getPath() {
        Uri.Builder builder = Uri.parse("plan/instance").buildUpon();

        builder.appendPath(String.valueOf(mBribeRio.bribeRioId));

        builder.appendQueryParameter("act_as_club", String.valueOf(AppBase.prefs.getActAsClubId()));

        return builder.build().toString();
    }
}
