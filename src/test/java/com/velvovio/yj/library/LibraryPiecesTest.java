/*
 * Exercises several library pieces in isolation. CloudSearchManager is aimed at a local server
 * that records the requested URI in `asked` and answers with whatever `reply` holds at that
 * moment. Each listener callback appends its [result, error] pair to `results`, so checks go by
 * arrival order after waitFor sees the expected count. System properties set in setUp feed the
 * signed query. The last two tests cover WebApi's hidenav suffix and the two-sided
 * TimePickerViewNomal without the network.
 */
package com.velvovio.yj.library;

import static com.velvovio.yj.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.platform.comjni.map.cloud.CloudSearchManager;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerViewNomal;
import com.sun.net.httpserver.HttpServer;
import com.velvovio.yj.api.WebApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private HttpServer server;
    private String reply;
    private String asked;
    /**
     * Each entry is {result object, integer error code}; 0 means success in the checks below.
     */
    private final List<Object[]> results = new ArrayList<Object[]>();

    private final CloudListener listener = new CloudListener() {
        @Override
        public void onGetSearchResult(CloudSearchResult result, int error) {
            results.add(new Object[]{result, error});
        }

        @Override
        public void onGetDetailSearchResult(DetailSearchResult result, int error) {
            results.add(new Object[]{result, error});
        }

        @Override
        public void onGetCloudRgcResult(CloudRgcResult result, int error) {
            results.add(new Object[]{result, error});
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked = exchange.getRequestURI().toString();
            byte[] body = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        // The token contains a space so the encoding can be checked: it must appear in the query
        // as "tok+en". The phone info is appended to queries unchanged.
        System.setProperty("baidu.authToken", "tok en");
        System.setProperty("baidu.phoneInfo", "&cuid=42&os=android");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Only the token is cleared; the phone info property stays set for later tests.
        System.clearProperty("baidu.authToken");
    }

    private String url(String query) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/geosearch?" + query;
    }

    @Test
    public void cloudSearchSignsTheQueryAndParsesTheReplyForItsKind() {
        CloudSearchManager manager = new CloudSearchManager();
        manager.setListener(listener);
        reply = "{\"status\":0,\"total\":1,\"size\":1,\"contents\":[{\"uid\":7,\"title\":\"书院\",\"location\":[120.1,30.2]}]}";
        // true only means the request was started. The parsed reply arrives later through the
        // listener, hence the waitFor.
        assertTrue(manager.search(url("q=%E4%B9%A6%E9%99%A2")));
        waitFor(() -> results.size() == 1);
        CloudSearchResult search = (CloudSearchResult) results.get(0)[0];
        assertEquals(0, results.get(0)[1]);
        assertEquals("书院", search.poiList.get(0).title);
        // The reply's location [120.1,30.2] must give latitude 30.2, so the second number is read
        // as latitude.
        assertEquals(30.2, search.poiList.get(0).latitude, 0.001);
        // Search queries carry the phone info followed by a sign, and no token.
        assertTrue(asked, asked.contains("&cuid=42&os=android&sign=") && !asked.contains("token="));

        reply = "{\"status\":0,\"result\":{\"formatted_address\":\"杭州市西湖区\",\"addressComponent\":{\"city\":\"杭州市\"}}}";
        assertTrue(manager.reverseGeocode(url("location=30.2,120.1")));
        waitFor(() -> results.size() == 2);
        assertEquals("杭州市", ((CloudRgcResult) results.get(1)[0]).city);
        // Reverse-geocode queries carry the token, form-encoded.
        assertTrue(asked, asked.contains("&token=tok+en"));
    }

    @Test
    public void cloudSearchFailures() throws Exception {
        CloudSearchManager manager = new CloudSearchManager();
        manager.setListener(listener);
        // An empty address is refused at once with false and no callback, which is why the next
        // wait still expects exactly one result.
        assertFalse(manager.searchDetail(""));
        reply = "not json";
        // A reply that is not JSON still reaches the listener, but with error 1.
        assertTrue(manager.searchDetail(url("uid=7")));
        waitFor(() -> results.size() == 1);
        assertEquals(1, results.get(0)[1]);

        String closed = url("q=x");
        // After the server stops, the request cannot connect and is reported with error -3.
        server.stop(0);
        manager.search(closed);
        waitFor(() -> results.size() == 2);
        assertEquals(-3, results.get(1)[1]);

        System.clearProperty("baidu.authToken");
        // Without a token the search is refused immediately. Error -4 is delivered synchronously,
        // since it is read without waiting.
        assertFalse(manager.search(closed));
        assertEquals(-4, results.get(2)[1]);
    }

    @Test
    public void webAddressesGetHidenav() {
        // The flag is joined with '&' when a query already exists and with '?' otherwise. An empty
        // address stays empty.
        assertEquals("http://a.example/p?x=1&hidenav=1", WebApi.getHideNaveValue("http://a.example/p?x=1"));
        assertEquals("http://a.example/p?hidenav=1", WebApi.getHideNaveValue("http://a.example/p"));
        assertEquals("", WebApi.getHideNaveValue(""));
    }

    @Test
    public void timePickerReturnsTheChosenRange() throws Exception {
        TimePickerViewNomal picker = new TimePickerViewNomal(RuntimeEnvironment.getApplication(), TimePickerView.Type.ALL);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Setting a time gives both ends of the range 09:30 on 2027-03-04.
        picker.setTime(format.parse("2027-03-04 09:30"));
        LinearLayout to = (LinearLayout) picker.findViewById(com.bigkoo.pickerview.R.id.layout_time_to)
                .findViewById(com.bigkoo.pickerview.R.id.timepicker);
        ((NumberPicker) to.getChildAt(3)).setValue(18);
        final Date[] range = new Date[2];
        picker.setOnTimeSelectListener((start, end, unused) -> {
            range[0] = start;
            range[1] = end;
        });
        picker.show();
        assertTrue(picker.isShowing());
        View submit = picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit);
        // Submitting reports both dates to the listener and dismisses the picker.
        submit.performClick();
        assertEquals("2027-03-04 09:30", format.format(range[0]));
        assertEquals("2027-03-04 18:30", format.format(range[1]));
        assertFalse(picker.isShowing());
    }
}
