/*
 * Sends any given JSONObject as an API V1 JSON PUT to the fixed path qr_code, with no parameters
 * and the body passed through unchanged.
 */
package app.qrcode.request;

import app.api.request.JsonPutRequest;

import org.json.JSONObject;

public class QrCodeRequest extends JsonPutRequest {

	public JSONObject requestBody;

	public QrCodeRequest(JSONObject requestBody) {
		this.requestBody = requestBody;
	}

	@Override
	public ApiVersion getVersion() {
		return ApiVersion.V1;
	}

	@Override
	public String getPath() {
		return "qr_code";
	}

	@Override
	public JSONObject getJsonRequestBody() {
		return requestBody;
	}
}
