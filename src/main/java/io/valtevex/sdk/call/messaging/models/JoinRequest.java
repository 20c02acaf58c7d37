/*
 * Builds the outgoing "join" message that names the call, the API token and the device. The
 * constructor captures the values and toJson adds every one of them to the base JSON, with both
 * "platform" and "sdk" fixed to "android".
 */
package io.valtevex.sdk.call.messaging.models;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinRequest extends BaseRequest {

    public static final String METHOD = "join";

    String apiToken;
    String callId;
    String deviceName;
    Integer osVersion;
    Integer sdkVersion;
    String deviceCPU;
    String sdk;

    public JoinRequest(String apiToken, String callId, Integer osVersion, Integer sdkVersion, String deviceName, List<String> deviceCPUs) {
        super(METHOD);
        this.apiToken = apiToken;
        this.callId = callId;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        // The CPU list is flattened with List.toString, e.g. ["arm64-v8a", "armeabi-v7a"] becomes
        // "[arm64-v8a, armeabi-v7a]"; a null list throws here.
        this.deviceCPU = deviceCPUs.toString();
        this.sdk = "android";
    }


    public String getApiToken() {
        return apiToken;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        object.put("apiToken", apiToken);
        object.put("callId", callId);
        object.put("platform", "android");
        object.put("deviceName", deviceName);
        object.put("deviceCPU", deviceCPU);
        object.put("sdkVersion", sdkVersion);
        object.put("osVersion", osVersion);
        object.put("sdk", sdk);

        return object;
    }
}
