/*
 * Sends cloud search, detail and reverse-geocode requests and reports their results to one
 * CloudListener. Each public request method records the search type and the token setting.
 * buildUrl then appends the auth token, phone info and a signature, and requestUrl starts an
 * asynchronous GET with a new CloudResultCallback. That callback later calls notifyListener for a
 * failure or handleResponse for response text, and both pick the listener method by the stored
 * searchType. Since searchType and appendToken are shared fields, results are dispatched by
 * whatever type the most recent request set.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchManager implements ICloudCenter {

    private CloudListener listener;
    /**
     * Guards writes of listener and is held while each listener callback runs.
     */
    protected final Lock lock = new ReentrantLock();

    // 10001 = poi search, 10002 = detail search, 10003 = reverse geocode
    private int searchType;
    /**
     * Set by every request method: true only for reverse geocoding.
     */
    private boolean appendToken = true;
    /**
     * Not changed anywhere in this class, so every built URL gets a sign parameter.
     */
    private boolean appendSign = true;
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    public CloudSearchManager() {
    }

    @Override
    public void setListener(CloudListener listener) {
        lock.lock();
        this.listener = listener;
        lock.unlock();
    }

    @Override
    public boolean search(String urlStr) {
        // searchType is set before buildUrl because a missing token reports -4 through
        // notifyListener, which dispatches on it.
        searchType = 10001;
        appendToken = false;

        return requestUrl(buildUrl(urlStr));
    }

    @Override
    public boolean searchDetail(String urlStr) {
        searchType = 10002;
        appendToken = false;

        return requestUrl(buildUrl(urlStr));
    }

    @Override
    public boolean reverseGeocode(String urlStr) {
        searchType = 10003;
        appendToken = true;

        return requestUrl(buildUrl(urlStr));
    }

    /**
     * Returns false without sending when buildUrl gave null; true only means the request was
     * started, not that it succeeded.
     */
    private boolean requestUrl(String url) {
        if (url == null) {
            return false;
        }

        httpClient.get(url, new CloudResultCallback(this));
        return true;
    }

    /**
     * Returns null for null or empty input and when no auth token exists; only the missing-token
     * case also notifies the listener.
     */
    private String buildUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.equals("")) {
            return null;
        }
        String builtUrl = url;
        String authToken = HttpClient.getAuthToken();
        if (authToken == null) {
            notifyListener(-4);
            return null;
        }
        if (appendToken) {
            builtUrl += "&token=" + AppMD5.encodeUrlParamsValue(authToken);
        }
        builtUrl += HttpClient.getPhoneInfo();

        if (appendSign) {
            // The signature covers the encoded query built so far, including token and phone info,
            // so it is appended last; for ...?a=1&token=x it signs a=1&token=x.
            String query = Uri.parse(builtUrl).getEncodedQuery();
            builtUrl += "&sign=" + AppMD5.getSignMD5String(query);
        }
        return builtUrl;
    }

    /**
     * Bound to the main looper, so tasks posted from other threads run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Raw text of the latest successful response, stored by CloudResultCallback before dispatch.
     */
    String lastResponse;

    /**
     * Reports only a status, paired with an empty result object of the type matching searchType;
     * if searchType is still 0 from before any request, nothing is reported.
     */
    void notifyListener(int status) {
        switch (searchType) {
            case 10001:
                CloudSearchResult result = new CloudSearchResult();
                lock.lock();
                try {
                    listener.onGetSearchResult(result, status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detResult = new DetailSearchResult();
                lock.lock();
                try {
                    listener.onGetDetailSearchResult(detResult, status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10003:
                CloudRgcResult reverseResult = new CloudRgcResult();
                lock.lock();
                try {
                    listener.onGetCloudRgcResult(reverseResult, status);
                } finally {
                    lock.unlock();
                }
                break;
        }
    }

    /**
     * JSON that cannot be parsed is reported with status 1, as another failure. A result whose parsing
     * fails partway is still delivered, together with whatever status it holds.
     */
    final void handleResponse(String result) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyListener(1);
            return;
        }

        // Each branch delivers the status the parsed result holds, not a code chosen here.
        switch (searchType) {
            case 10001:
                CloudSearchResult searchResult = new CloudSearchResult();
                try {
                    searchResult.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lock.lock();
                try {
                    listener.onGetSearchResult(searchResult, searchResult.status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detResult = new DetailSearchResult();
                try {
                    detResult.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lock.lock();
                try {
                    listener.onGetDetailSearchResult(detResult, detResult.status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10003:
                CloudRgcResult rgcResult = new CloudRgcResult();
                try {
                    rgcResult.parseFromJSON(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lock.lock();
                try {
                    listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
                } finally {
                    lock.unlock();
                }
                break;
        }
    }

}
