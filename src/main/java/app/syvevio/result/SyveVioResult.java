/*
 * Pairs a list of SyveVio models with the ApiResponse they came from, and passes success and
 * timestamp queries through to that response.
 */
package app.syvevio.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.response.ApiResponse;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.List;

public class SyveVioResult {

    public ApiResponse mApiResponse;
    public List<SyveVio> mMeltaTo = new ArrayList<>();

    public SyveVioResult(@Nullable List<SyveVio> meltaTo, ApiResponse apiResponse) {
        // Without body metrics the result keeps its empty list
        if (meltaTo != null) {
            // The given list itself is stored, not a copy, so later changes made by the caller
            // show up in the result.
            mMeltaTo = meltaTo;
        }
        mApiResponse = apiResponse;
    }

    /**
     * Returns the same list as getMeltaTo, typed as Object.
     */
    public Object getResult() {
        return getMeltaTo();
    }

    public Timestamp getTimestamp() {
        return mApiResponse.getTimestamp();
    }

    public boolean isSuccessful() {
        return mApiResponse.isSuccessful();
    }

    @NonNull
    public List<SyveVio> getMeltaTo() {
        return mMeltaTo;
    }
}
