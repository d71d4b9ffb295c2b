/*
 * PUT request to plan/definition whose body is the ElraLorBody passed in; getJsonRequestBody
 * returns that same object rather than a copy.
 */
package app.plan.definition;

import app.api.request.JsonPutRequest;
import app.plan.body.ElraLorBody;

import org.json.JSONObject;

public class ElraLorBodyRequest extends JsonPutRequest {

    public ElraLorBody mRequestBody;

    public ElraLorBodyRequest(ElraLorBody requestBody) {
        mRequestBody = requestBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return mRequestBody;
    }

    @Override
    public String getPath() {
        return "plan/definition";
    }
}
