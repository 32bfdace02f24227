/*
 * Drives the real app inside Robolectric as a scripted session rather than as a check. start()
 * opens the launcher intent, then repeatedly applies one tap, lets the main looper run, and
 * reports the screen. open() and settle() share the `current` controller and the `stack` list:
 * settle() picks up every activity started while the looper ran and hands its intent to open().
 * open() either builds a new activity or wakes an existing singleTask one. tap() and show() always
 * act on whatever `current` holds after the last settle().
 */
package com.velvovio.yj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's host here: starts the backend stand-in, launches the LAUNCHER activity, runs the splash's delay, then taps the views
 * named in -Dapp.taps (ids, comma-separated; "tab:N" for a main-screen tab; "id=text" types the text), and after each step prints
 * the resumed activity with its visible texts and saves the screen as target/screen-N.png.
 * Not a test: it runs only when named, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The controller whose activity counts as the one on screen. open() replaces it, and tap(),
     * show() and settle() read it, so it must be set before any of them runs.
     */
    private ActivityController<? extends Activity> current;
    /** The activities opened so far, so that a singleTask one is brought back with onNewIntent. */
    private final java.util.List<ActivityController<? extends Activity>> stack = new java.util.ArrayList<>();
    /**
     * Numbers the screenshots. It is incremented only after a file name is built, so the launch
     * screen is screen-0.png and the first tap gives screen-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Called first, before any activity exists, so the stub server is up by the time the
        // launcher activity is created.
        Backend.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch gets the same open, settle and show sequence as every tap, so the launcher's
        // resulting screen is reported as screen 0.
        open(launcher);
        settle();
        show();
        // With the default "", split gives a single empty entry that the loop skips, so only the
        // launch screen is reported.
        String taps = System.getProperty("app.taps", "");
        for (String tap : taps.split(",")) {
            // Blank entries, such as from "a,,b" or a trailing comma, are skipped and produce no
            // screen.
            if (tap.trim().isEmpty()) {
                continue;
            }
            tap(tap.trim());
            settle();
            show();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The intent must name an explicit component. An intent without one makes getComponent()
        // null, and this line then throws.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The previous activity is paused and stopped only while it is still alive; one that is
        // already finishing is left untouched.
        if (current != null && !current.get().isFinishing()) {
            current.pause().stop();
        }
        // The launch mode is read from the manifest entry of the target activity, not from the
        // intent's flags.
        int launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).launchMode;
        // The stack is searched from the oldest entry. A live instance of the same singleTask
        // class is reused: it receives the intent through newIntent, then restart and resume. No
        // new entry is added, and nothing is ever removed from the list.
        for (ActivityController<? extends Activity> open : stack) {
            if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && open.get().getClass() == cls && !open.get().isFinishing()) {
                current = open.newIntent(intent).restart().resume();
                return;
            }
        }
        // setup() takes the new activity through create, start and resume before it becomes
        // current.
        current = Robolectric.buildActivity(cls, intent).setup();
        stack.add(current);
    }

    /** Runs the looper (2 s at a time, so delays pass) and follows the activities started meanwhile. */
    private void settle() throws Exception {
        // Runs at most 10 rounds, each advancing the looper 2 s, so a chain of delayed starts
        // longer than that is cut off silently.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // The real sleep gives work on other threads time to post back. The second idle then
            // runs whatever they posted before looking for started activities.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Stops when nothing new was started and the current activity is still alive. If it is
            // finishing with nothing to replace it, the loop keeps going until the rounds run out.
            if (next == null && !current.get().isFinishing()) {
                return;
            }
            if (next != null) {
                open(next);
            }
        }
    }

    /**
     * The name is first resolved as a resource id in the app's package. For example "et_phone=138"
     * splits at its first '=' into id "et_phone" and text "138", so the typed text may itself
     * contain '='.
     */
    private void tap(String name) {
        Activity activity = current.get();
        if (name.contains("=")) {
            String id = name.substring(0, name.indexOf('='));
            System.out.println("type: " + name);
            ((TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())))
                    .setText(name.substring(name.indexOf('=') + 1));
            return;
        }
        View view;
        // For "tab:2", the view tapped is child 2 of the first child of the tab view. A
        // non-numeric suffix makes parseInt throw.
        if (name.startsWith("tab:")) {
            ViewGroup tabs = activity.findViewById(R.id.fragment_images_tab_smart);
            view = ((ViewGroup) tabs.getChildAt(0)).getChildAt(Integer.parseInt(name.substring(4)));
        } else {
            view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        }
        System.out.println("tap: " + name);
        // performClick runs the listener at once. Anything the click posts or starts is picked up
        // by the settle() that start() calls next.
        view.performClick();
    }

    private void show() throws Exception {
        Activity activity = current.get();
        // The decor view covers the whole window, so the picture and the texts include the bars as
        // well as the content.
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + shot + ": " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
        // The bitmap takes the decor view's laid-out size. A window with zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Paths are relative to the working directory, and the target folder must already exist or
        // FileOutputStream throws.
        File png = new File("target/screen-" + shot++ + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
        // A dialog has its own window, so it is missing from the saved picture, and its texts are
        // listed separately here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.print("   dialog:\n" + dialogTexts);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not shown, or that has no visible area on screen, is skipped together
        // with its whole subtree. Texts come out in depth-first child order.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // EditText is a TextView, so text typed by tap() shows up here. Empty texts produce no
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
