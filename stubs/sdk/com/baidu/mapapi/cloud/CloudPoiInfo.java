/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONObject;

/** One place of a cloud search reply. */
public class CloudPoiInfo {
    public int uid;
    public String title;
    public String address;
    public double latitude;
    public double longitude;

    void parseFromJSON(JSONObject json) {
        uid = json.optInt("uid");
        title = json.optString("title");
        address = json.optString("address");
        JSONArray location = json.optJSONArray("location");
        if (location != null && location.length() == 2) {
            longitude = location.optDouble(0);
            latitude = location.optDouble(1);
        }
    }
}
