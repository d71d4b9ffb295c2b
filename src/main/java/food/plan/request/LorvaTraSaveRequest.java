/*
 * PUT request that saves a food plan to the fixed path food/plan, sending the given request body
 * as its JSON.
 */
package food.plan.request;

import app.api.request.JsonPutRequest;

import food.plan.body.LorvaTraRequestBody;

import org.json.JSONObject;

public class LorvaTraSaveRequest
    extends JsonPutRequest {

    public LorvaTraRequestBody mRequestBody;

    public LorvaTraSaveRequest(LorvaTraRequestBody requestBody) {
        this.mRequestBody = requestBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        // Returns the stored body object itself, so changes made to it after construction are part
        // of what gets sent.
        return this.mRequestBody;
    }

    @Override
    public String getPath() {
        return "food/plan";
    }
}
