// The host's part of running the app (see Launcher): under Robolectric, starts the stand-in server
// and the app's launcher activity, follows the activities it starts, and takes typed lines:
//   screen | tap <id-name|text|#n> | type <id-name|#n> <text> | swipe <down|up> | back | restart | quit
// A tap and a swipe are touches sent through the window that shows the view, as a finger's.
// and the host's answers (Host): allow | deny | photo | cancel | push <kind> <id> [arrived]
package com.welvolix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.welvolix.server.Staff;
import com.welvolix.server.HttpsFront;
import com.welvolix.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class AppSession {

    /** The app's start activity (its manifest's MAIN/LAUNCHER). */
    static final String START = "com.welvolix.property.ui.activity.SplashActivity";
    /** Named by reflection so that this file compiles whatever app classes are in the build. */
    static final String HTTP = "com.welvolix.mylibrary.network.OkHttpUtils";
    /** The app's pull-to-refresh / push-to-load-more layout, the list that `swipe` drags on. */
    static final String SWIPE_LAYOUT = "com.welvolix.property.widget.SuperSwipeRefreshLayout";
    static final String COMMANDS = "screen | tap <id-name|text|#n> | type <id-name|#n> <text> | swipe <down|up> | back | restart | quit";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();
    private final PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
    private int toastsSeen;
    private final Host host = new Host(out);

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.httpsPort()));
        HttpsFront.trustThisJvm();
        Robolectric.setupContentProvider(HostMediaStore.class, "media");
        host.seedPictures();
        try {
            out.println("stand-in server on 127.0.0.1:" + server.port() + "; accounts:");
            for (Staff s : server.data().staff) {
                if (s.active()) {
                    out.println("  " + s.wuyeusername + " / " + s.password + "  (" + s.staffname + ", " + s.sectionname + ")");
                }
            }
            out.println("commands: " + COMMANDS);
            out.println("host: allow | deny | photo | cancel | push <notice|letter|repair|complain> <id> [arrived]");
            start();
            screen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                String[] w = line.split("\\s+", 3);
                try {
                    if (w[0].equals("quit")) {
                        break;
                    } else if (w[0].equals("screen")) {
                        screen();
                        continue;
                    } else if (w[0].equals("restart")) {
                        restart();
                    } else if (stack.isEmpty()) {
                        out.println("(app closed) restart | quit");
                        continue;
                    } else if (w[0].equals("tap") && w.length > 1) {
                        tap(line.substring(line.indexOf(' ') + 1).trim());
                    } else if (w[0].equals("type") && w.length > 2) {
                        type(w[1], w[2]);
                    } else if (w[0].equals("swipe") && w.length > 1 && w[1].matches("down|up")) {
                        swipe(w[1].equals("down"));
                    } else if (w[0].equals("back")) {
                        back();
                    } else if (w[0].equals("allow") || w[0].equals("deny")) {
                        host.answerPermission(w[0].equals("allow"));
                    } else if (w[0].equals("photo") || w[0].equals("cancel")) {
                        host.answerCamera(w[0].equals("photo"));
                    } else if (w[0].equals("push") && w.length > 1) {
                        host.push(line.substring(4));
                    } else {
                        out.println("? " + COMMANDS);
                        continue;
                    }
                    step();
                    out.println("-> " + (stack.isEmpty() ? "(app closed)" : top().getClass().getSimpleName()));
                } catch (Exception e) {
                    out.println("error: " + e);
                }
            }
        } finally {
            for (ActivityController<? extends Activity> c : stack) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // closing anyway
                }
            }
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            server.stop();
        }
    }

    // ------------------------------------------------------------------ commands

    private void screen() {
        if (stack.isEmpty()) {
            out.println("(app closed)");
            return;
        }
        out.println("== " + top().getClass().getName());
        View root = top().getWindow().getDecorView();
        int n = 0;
        for (View v : listed()) {
            if (v.getRootView() != root) {
                root = v.getRootView();
                out.println("== dialog");
            }
            out.println("  #" + (++n) + " " + describe(v));
        }
    }

    /** A finger's tap: down and up at the centre of the view's shown part, once it is scrolled into the window. */
    private void tap(String what) throws Exception {
        View v = find(what, false);
        if (v == null) {
            out.println("no view " + what);
            return;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) {
            out.println("can't be touched: " + describe(v));
            return;
        }
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
        touch(v, down, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
    }

    /** A finger's drag across half the window on the shown list: down pulls (refresh), up pushes (scroll, then load more). */
    private void swipe(boolean down) {
        View list = null;
        Rect r = new Rect();
        for (View v : shown(top().getWindow().getDecorView())) {
            if (!v.getGlobalVisibleRect(new Rect())) {
                continue; // off the window, as a view pager's other pages
            } else if (v.getClass().getName().equals(SWIPE_LAYOUT)) {
                list = v;
                break;
            } else if (list == null && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                list = v;
            }
        }
        if (list == null || !list.getGlobalVisibleRect(r)) {
            out.println("no list to swipe");
            return;
        }
        float from = r.exactCenterY();
        float to = from + (down ? 1 : -1) * list.getRootView().getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        touch(list, start, MotionEvent.ACTION_DOWN, r.exactCenterX(), from);
        for (int i = 1; i <= 10; i++) {
            SystemClock.sleep(16);
            touch(list, start, MotionEvent.ACTION_MOVE, r.exactCenterX(), from + (to - from) * i / 10);
        }
        touch(list, start, MotionEvent.ACTION_UP, r.exactCenterX(), to);
    }

    /** One touch event at window coordinates, through the window (screen or dialog) that shows the view. */
    private void touch(View v, long downTime, int action, float x, float y) {
        Dialog d = dialog();
        Window w = d != null && v.getRootView() == d.getWindow().getDecorView() ? d.getWindow() : top().getWindow();
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        w.getCallback().dispatchTouchEvent(e);
        e.recycle();
    }

    private void type(String id, String text) {
        View v = find(id, true);
        if (!(v instanceof TextView)) {
            out.println("no text field " + id);
            return;
        }
        v.requestFocus();
        ((TextView) v).setText(text);
    }

    /** The device's back key: a key down and up through the shown dialog or the current activity. */
    private void back() {
        Dialog d = dialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) {
                d.dispatchKeyEvent(key);
            } else {
                top().dispatchKeyEvent(key);
            }
        }
    }

    /** The app's launcher activity, as a tap on its icon starts it. */
    private void start() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(START);
        stack.push(Robolectric.buildActivity(start, new Intent(RuntimeEnvironment.getApplication(), start)).setup());
        step();
    }

    /** A relaunch: the app's screens end, what it stored stays, and its launcher activity starts again. */
    private void restart() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            d.dismiss();
        }
        if (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started but never shown: gone with the screens
        }
        start();
    }

    // ------------------------------------------------------------------ running

    /** Lets the app run: main looper, HTTP calls, a few seconds of its clock, activities started or finished. */
    private void step() throws Exception {
        for (int i = 0; i < 20; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            draw();
            settle();
            if (!follow()) {
                break;
            }
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen && ShadowToast.getTextOfLatestToast() != null) {
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = shown;
        host.notice(stack.isEmpty() ? null : top());
    }

    /**
     * The display: draws the shown windows, as a device does each frame. Two frames: a view pager's
     * page turn reaches its page in one draw and ends (settles) in the next.
     */
    private void draw() {
        List<View> roots = new ArrayList<View>();
        if (!stack.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        for (int frame = 0; frame < 2; frame++) {
            for (View root : roots) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }
    }

    /** Builds the activities the app started and drops the ones it finished; true if anything changed. */
    private boolean follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                host.outsideRequest(stack.isEmpty() ? null : top(), next);
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> prev = stack.peek();
            if (prev != null) {
                prev.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            if (prev != null) {
                prev.stop();
                if (prev.get().isFinishing()) {
                    prev.destroy();
                    stack.remove(prev);
                }
            }
            stack.push(c);
            changed = true;
            settle();
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                Host.deliverResult(done, top());
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /**
     * As the tests' ServerRule.settle(): until no HTTP call or AsyncTask (the album's media store
     * query) is running and the main looper is idle (bounded).
     */
    static void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Object utils = Class.forName(HTTP).getMethod("getInstance").invoke(null);
        OkHttpClient client = (OkHttpClient) utils.getClass().getMethod("getOkHttpClient").invoke(utils);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int round = 0; round < 2000 && quiet < 2; round++) {
            main.idle();
            Dispatcher d = client.dispatcher();
            if (d.runningCallsCount() + d.queuedCallsCount() + tasks.getActiveCount() == 0 && main.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                Thread.sleep(5);
            }
        }
    }

    // ------------------------------------------------------------------ views

    private Activity top() {
        return stack.peek().get();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A shown view by #n of `screen`, by id name, else (unless idOnly) by its text; the dialog's views first. */
    private View find(String what, boolean idOnly) {
        if (what.matches("#\\d+")) {
            List<View> listed = listed();
            int n = Integer.parseInt(what.substring(1));
            return n >= 1 && n <= listed.size() ? listed.get(n - 1) : null;
        }
        List<View> views = new ArrayList<View>();
        Dialog d = dialog();
        if (d != null) {
            views.addAll(shown(d.getWindow().getDecorView()));
        }
        views.addAll(shown(top().getWindow().getDecorView()));
        for (View v : views) {
            if (what.equals(idName(v))) {
                return v;
            }
        }
        if (!idOnly) {
            for (View v : views) {
                if (v instanceof TextView && what.equals(String.valueOf(((TextView) v).getText()).trim())) {
                    return v;
                }
            }
        }
        return null;
    }

    private static List<View> shown(View root) {
        List<View> views = new ArrayList<View>();
        collect(root, views);
        return views;
    }

    private static void collect(View v, List<View> into) {
        if (!v.isShown()) {
            return;
        }
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), into);
            }
        }
    }

    /** The views that `screen` lists and numbers: the screen's, then a shown dialog's; those with an id, a text or a click. */
    private List<View> listed() {
        List<View> views = shown(top().getWindow().getDecorView());
        Dialog d = dialog();
        if (d != null) {
            views.addAll(shown(d.getWindow().getDecorView()));
        }
        List<View> listed = new ArrayList<View>();
        for (View v : views) {
            if (idName(v) != null || !text(v).isEmpty() || v.isClickable()) {
                listed.add(v);
            }
        }
        return listed;
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) {
            return "";
        }
        CharSequence t = ((TextView) v).getText();
        String text = t == null ? "" : t.toString();
        if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) {
            text = "(hint: " + ((EditText) v).getHint() + ")";
        }
        return text;
    }

    private static String describe(View v) {
        String id = idName(v);
        return (id == null ? "-" : id) + "  " + v.getClass().getSimpleName()
                + (v instanceof TextView ? "  \"" + text(v).replace("\n", " ") + "\"" : "")
                + (v.isClickable() ? "  [clickable]" : "")
                + (v.getGlobalVisibleRect(new Rect()) ? "" : "  (off the window)");
    }

    private static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            String pkg = v.getResources().getResourcePackageName(id);
            return "android".equals(pkg) ? null : v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
