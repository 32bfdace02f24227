/* Stand-in for the Baidu map SDK (not served): a small working replacement, written from its callers. */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/** A reverse-geocoding reply: {status, message, result: {formatted_address, addressComponent: {province, city, district}}}. */
public class CloudRgcResult {
    public int status;
    public String message;
    public String formattedAddress;
    public String province;
    public String city;
    public String district;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            formattedAddress = result.optString("formatted_address");
            JSONObject component = result.optJSONObject("addressComponent");
            if (component != null) {
                province = component.optString("province");
                city = component.optString("city");
                district = component.optString("district");
            }
        }
    }
}
