package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * The cloud searches: each takes the request URL and tells whether it was sent.
 */
public interface ICloudCenter {
    void setListener(CloudListener listener);

    boolean search(String urlStr);

    boolean searchDetail(String urlStr);

    boolean reverseGeocode(String urlStr);
}
