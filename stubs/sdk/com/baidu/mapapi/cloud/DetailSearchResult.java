/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/** A detail reply: {status, message, contents: place}. */
public class DetailSearchResult {
    public int status;
    public String message;
    public CloudPoiInfo poiInfo;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        JSONObject contents = json.optJSONObject("contents");
        if (contents != null) {
            poiInfo = new CloudPoiInfo();
            poiInfo.parseFromJSON(contents);
        }
    }
}
