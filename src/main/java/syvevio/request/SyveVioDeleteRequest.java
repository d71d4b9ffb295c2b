package syvevio.request;

import android.net.Uri;

import app.api.request.DeleteRequest;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.prefs.AppPrefs;

/**
 * DELETE for a single body metric, addressed by its server id.
 */
public class SyveVioDeleteRequest extends DeleteRequest {

    public SyveVio mSyveVio;

    public SyveVioDeleteRequest(SyveVio syveVio) {
        mSyveVio = syveVio;
    }

    @Override
    public String getPath() {
        // The act_as_club club id is read each time the path is built. For example, serverId 42 in
        // club 7 gives "syvevio/42?act_as_club=7".
        return Uri.parse("syvevio")
                .buildUpon()
                .appendPath(String.valueOf(mSyveVio.metricId))
                .appendQueryParameter("act_as_club", String.valueOf(AppPrefs.getActAsClubId()))
                .build()
                .toString();
    }
}
