/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A search reply: {status, message, total, size, contents: [place…]}. */
public class CloudSearchResult {
    public int status;
    public String message;
    public int total;
    public int size;
    public List<CloudPoiInfo> poiList = new ArrayList<CloudPoiInfo>();

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        total = json.optInt("total");
        size = json.optInt("size");
        JSONArray contents = json.optJSONArray("contents");
        for (int i = 0; contents != null && i < contents.length(); i++) {
            CloudPoiInfo poi = new CloudPoiInfo();
            poi.parseFromJSON(contents.getJSONObject(i));
            poiList.add(poi);
        }
    }
}
