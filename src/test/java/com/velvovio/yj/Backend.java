/*
 * Test helper that starts one shared local HTTP server and routes the app's plain HTTP traffic to
 * it through the JVM proxy properties. It also logs users in and posts forms as the app would, and
 * drives screens under Robolectric. Most steps pair an action with a run of the main looper,
 * because the app's replies come back on request threads and reach the UI only through posted
 * callbacks; waitFor and settle are the two ways to wait for that.
 */
package com.velvovio.yj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.yj.api.BaseApi;
import com.velvovio.yj.server.StubServer;
import com.velvovio.yj.ui.MainActivity;
import com.velvovio.yj.ui.YJApplication;
import com.velvovio.yj.ui.pay.PayActivity;
import com.velvovio.yj.utils.FileUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests (one per JVM, reached through the proxy setting as the app reaches it),
 * and the few steps that drive a screen.
 */
public final class Backend {
    /**
     * Created on first use by server() and kept for the life of the JVM; every helper reaches it
     * through server().
     */
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // Port 0 is passed, and the port actually in use is read back through port();
                // seed.json is resolved against the working directory.
                server = StubServer.start(0, new File("stubs/server/seed.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            server.roomClosed = com.netease.nimlib.sdk.LocalIm::closeRoom;
            // HttpURLConnection honours these properties for http addresses, so the app's own URLs
            // are answered here unchanged; https traffic is not affected.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Logs the phone's user in through account/login.html (adding the user first when needed) and keeps the
     * session as the login screen does; gives the user.
     */
    public static Map<String, Object> loginAs(String phone, String password) {
        // Adds the user only when the phone is unknown, so repeated calls reuse one account.
        Map<String, Object> user = server().findUser(phone);
        if (user == null) {
            user = server().addUser(phone, password);
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(BaseApi.URL_LOGIN).openConnection();
            conn.setDoOutput(true);
            // Writing to the output stream makes the request a POST. The body is a form without
            // URL encoding, so phone and password must not contain & or =.
            conn.getOutputStream().write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
            JSONObject data = new JSONObject(new String(readAll(conn.getInputStream()), "UTF-8")).getJSONObject("data");
            Context context = RuntimeEnvironment.getApplication();
            // Stores what the app later reads back for its session, and sets the application's
            // static fields so code that is already running sees the login too.
            FileUtil.saveString(context, "token", data.getString("token"));
            FileUtil.saveString(context, "userId", data.getString("uid"));
            FileUtil.saveString(context, "username", phone);
            FileUtil.saveString(context, "utype", data.getString("utype"));
            YJApplication.TOKEN = data.getString("token");
            YJApplication.ID = data.getString("uid");
            YJApplication.USERNAME = phone;
            // The login screen then logs the same id in to IM.
            com.netease.nimlib.sdk.LocalIm.login(data.getString("uid"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return user;
    }

    public static double number(Object value) {
        // Reads a number however the JSON gave it: the Integer 3 or the string "3" both give 3.0,
        // while null gives a NumberFormatException.
        return Double.parseDouble(String.valueOf(value));
    }

    /** Posts the form to the stand-in as the logged-in user, as the app does; gives the reply's data. */
    public static String post(String url, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            // The session token is added to every form, so loginAs must run first; the form is
            // sent as given, without encoding.
            conn.getOutputStream().write((form + "&token=" + YJApplication.TOKEN).getBytes("UTF-8"));
            JSONObject reply = new JSONObject(new String(readAll(conn.getInputStream()), "UTF-8"));
            // Any status other than 1 becomes an exception carrying the server's msg.
            if (reply.getInt("status") != 1) {
                throw new IllegalStateException(reply.getString("msg"));
            }
            // data comes back as its JSON text for an object or array, or as the plain value's
            // string.
            return reply.get("data").toString();
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the address serves. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    /**
     * Reads to the end of the stream in 4 KB chunks; the stream is left open for the caller to
     * close.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Runs the main looper, a frame (16 ms of its clock) at a time so that layouts happen, until the condition
     * holds (replies come from other threads); at most 500 frames. A condition that fails on what has not arrived yet
     * counts as not holding.
     */
    public static void waitFor(BooleanSupplier condition) {
        RuntimeException last = null;
        // Each frame advances the looper's clock by 16 ms and then sleeps 20 ms of real time, so
        // the limit is about ten seconds of waiting plus the time the checks take.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Checked while holding the server's monitor, so the check does not run alongside
            // server code that locks the same object.
            synchronized (server()) {
                try {
                    if (condition.getAsBoolean()) {
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only the latest failure is kept, and it is attached to the timeout as its
                    // cause.
                    last = e;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out", last);
    }

    /**
     * Waits until every request the app sent is answered and the answers are handed on: the request threads are
     * idle three frames in a row (a request just handed to a thread may not count as active yet).
     */
    public static void settle() {
        // The app's request pool, read by reflection from CommInteractor's static EXECUTOR field.
        java.util.concurrent.ThreadPoolExecutor pool = org.robolectric.util.ReflectionHelpers.getStaticField(
                com.velvovio.yj.interactor.CommInteractor.class, "EXECUTOR");
        int[] idle = {0};
        // The counter lives in an array because the lambda cannot assign a local variable. Any
        // busy check resets it to 0, so the sequence idle, busy, idle, idle, idle returns on the
        // last check.
        waitFor(() -> (idle[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle[0] + 1 : 0) >= 3);
        // Runs whatever the final replies posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Does the action, waits for the toast it leads to and gives its text; replies to earlier requests are handed on
     * first, so that a toast of theirs is not taken for the action's.
     */
    public static String toastAfter(Runnable action) {
        settle();
        // Counted before the action, so only toasts shown after it count; if several come, the
        // latest toast's text is returned.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the text directly; no keys are pressed.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; then the looper runs, as ButterKnife takes one tap per frame (its next tap waits for that). */
    public static void tap(View view) {
        // performClick calls the click listener directly without touch events, so it also reaches
        // views that are off screen.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The activity started last, or null; a screen that the manifest does not declare fails, as on a device. */
    public static Intent started() {
        // Robolectric removes the intent from its queue, so each started activity is seen by only
        // one call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents without a component, such as implicit ones, are returned unchecked.
        if (intent != null && intent.getComponent() != null
                && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError("Component not found: " + intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The activity that the intent started last opens, once it is set up; waits for the start. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent[] intent = new Intent[1];
        // The intent is kept in an array so the lambda can hand it out.
        waitFor(() -> (intent[0] = started()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // setup() runs create, start and resume and makes the activity visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The main screen that the start leads to, its home list loaded. */
    public static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.homeonehotechild_recyclerview);
        // Returns only once the adapter holds two or more items; a screen whose list never fills
        // fails with the timeout.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return main;
    }

    /** Scrolls the main screen's home list until the section with the view is at its top, and presses the view. */
    public static void tapOnHome(MainActivity main, int id) {
        RecyclerView list = main.findViewById(R.id.homeonehotechild_recyclerview);
        // Scrolls one position further each frame until the view with the id is attached somewhere
        // in the list.
        for (int i = 0; list.findViewById(id) == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // Finds the row that holds the view and puts it at the list's top, so press finds the view
        // on screen.
        View section = list.findContainingItemView(list.findViewById(id));
        ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager())
                .scrollToPositionWithOffset(list.getChildAdapterPosition(section), 0);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        press(list.findViewById(id));
    }

    /** A finger put down on the receiver at (x0, y0), moved there in the given steps to (x1, y1), and lifted. */
    private static void drag(View receiver, float x0, float y0, float x1, float y1, int steps) {
        long now = android.os.SystemClock.uptimeMillis();
        // Events start at the current uptime and are 10 ms apart, with the lift 50 ms after the
        // last move; with 0 steps the drag is a tap at one point. From x 100 to x 0 in 10 steps,
        // the moves land at 90, 80 and so on down to 0.
        receiver.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= steps; i++) {
            receiver.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
        }
        receiver.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + steps * 10 + 50, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Drags a finger leftwards across the view, from its right edge to its left. */
    public static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        // Sent to the root view in window coordinates, so the event travels down the hierarchy as
        // a real touch would; the 5 px insets keep it inside the view.
        drag(view.getRootView(), at[0] + view.getWidth() - 5, y, at[0] + 5, y, 10);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view where it shows on the screen, as a finger does once scrolled to it: a view with no size there fails. */
    public static void press(View view) {
        // Asks the enclosing scrolling views to bring the whole view into sight at once, without
        // animation.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        android.graphics.Rect shown = new android.graphics.Rect();
        // A hidden view, or one with no visible part, fails with its id name rather than as a
        // silent missed tap.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not on the screen: " + view.getResources().getResourceEntryName(view.getId()));
        }
        // A zero-step drag at the centre of the visible part, so whatever lies on top there
        // receives the tap.
        drag(view.getRootView(), shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterX(), shown.exactCenterY(), 0);
        ShadowLooper.idleMainLooper();
    }

    /** Whether a text view under the root contains the text. */
    public static boolean shows(View root, String text) {
        // An EditText is a TextView too, so typed input counts as shown.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of the type under the root whose text is the text (any text when null), or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // When a text is given, the match is cast to TextView, so type must then be a TextView
        // kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the loaded list to its end and flings on, as a finger does for the next page; waits for the text there. */
    public static void loadMore(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter().getItemCount() >= BaseApi.PAGE_SIZE_INT);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        list.fling(0, 2000);
        waitFor(() -> {
            // Scrolls to the end again on each check, because each new page adds rows after the
            // old last one.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, text);
        });
    }

    /** Pulls the list down from its first row, as a finger does to refresh it. */
    public static void pullDown(RecyclerView list) {
        View row = list.getChildAt(0);
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A 400 px downward drag in 10 steps; the looper is not run afterwards, so callers wait
        // for the refresh themselves.
        drag(list, x, y, x, y + 400, 10);
    }

    /** The row of a list under the root that shows the text. */
    public static View row(View root, String text) {
        View view = find(root, TextView.class, text);
        // Climbs until the parent is a RecyclerView; the text must be shown, or getParent is
        // called on null and fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the item of the list dialog shown last (a loading dialog may have come up after it). */
    public static void choose(String item) {
        android.app.AlertDialog menu = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The last list dialog in show order wins; dialogs without a list, such as a loading
            // one, are skipped.
            if (dialog instanceof android.app.AlertDialog && ((android.app.AlertDialog) dialog).getListView() != null) {
                menu = (android.app.AlertDialog) dialog;
            }
        }
        // Items match by their toString, and every matching item is clicked; with no list dialog
        // shown, menu stays null and this fails.
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (item.equals(menu.getListView().getAdapter().getItem(i).toString())) {
                menu.getListView().performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The photo picker the activity started last hands back a small image, as its "picker_result". */
    public static void pickImage(Activity activity) throws IOException {
        // A blank 20 by 20 PNG in a temporary file serves as the chosen photo.
        File photo = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(photo.getAbsolutePath());
        // The result is delivered for the intent the activity started last, which is taken from
        // the queue here.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", chosen));
    }

    /** The photo picker hands back a small image, and the screen's upload of it is answered. */
    public static void upload(Activity activity) throws IOException {
        pickImage(activity);
        // settle lets the upload that the result triggers be sent and answered.
        settle();
    }

    /** Pays the checkout the intent opens from the balance, with the pay password 123456. */
    public static PayActivity payFromBalance(Intent checkout) {
        assertEquals(PayActivity.class.getName(), checkout.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, checkout).setup().get();
        // Filled balance text shows that the checkout data has arrived.
        waitFor(() -> ((TextView) pay.findViewById(R.id.pay_mymoney)).length() > 0);
        click(pay, R.id.pay_is_use_balance_iv);
        click(pay, R.id.pay_ok);
        Dialog[] pad = new Dialog[1];
        // Waits for the latest dialog to hold a text field, which is the password pad.
        waitFor(() -> (pad[0] = ShadowDialog.getLatestDialog()) != null && find(pad[0].getWindow().getDecorView(), EditText.class, null) != null);
        find(pad[0].getWindow().getDecorView(), EditText.class, null).setText("123456");
        // The pad's 确定 button is tapped, and the next toast must read 支付成功.
        assertEquals("支付成功", toastAfter(() -> tap(find(pad[0].getWindow().getDecorView(), Button.class, "确定"))));
        return pay;
    }

    /**
     * Taps the named category of the topics' category row (at the position among its five), once the first
     * category's list has arrived (a later answer to it would replace the chosen one's), and waits for the list to
     * show the title.
     */
    public static void chooseCategory(RecyclerView cates, int position, String name, RecyclerView list, String title) {
        waitFor(() -> cates.getAdapter() != null && cates.getAdapter().getItemCount() == 5);
        settle();
        // Scrolls first so the chosen category is laid out and can be found by its name.
        cates.scrollToPosition(position);
        waitFor(() -> shows(cates, name));
        tap(find(cates, TextView.class, name));
        waitFor(() -> shows(list, title));
    }

    /** The main screen showing its topics (话题) tab, as the home's "more" takes it there. */
    public static MainActivity topicsTab() {
        MainActivity main = home();
        // The event with EVENT_CODE_GO_TEACHTER is delivered when the looper runs below, and that
        // switches the main screen's tab.
        EventBus.getDefault().post(new EventCenter<Object>(EventCenter.EVENT_CODE_GO_TEACHTER, null));
        ShadowLooper.idleMainLooper();
        return main;
    }
}
