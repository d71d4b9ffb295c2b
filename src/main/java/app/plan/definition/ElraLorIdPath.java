package app.plan.definition;

import android.net.Uri;

import app.api.request.DeleteRequest;
import app.elralor.ElraLor;

public class ElraLorIdPath extends DeleteRequest {

    public ElraLor mPlan;

    public ElraLorIdPath(ElraLor plan) {
        mPlan = plan;
    }

    @Override
    public String getPath() {
        // Builds plan/definition/<serverPlanId>. mPlan must not be null when the path is built.
        return Uri.parse("plan/definition").buildUpon().appendPath(String.valueOf(mPlan.serverPlanId)).build().toString();
    }
}
