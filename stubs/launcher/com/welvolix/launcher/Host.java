// The host's answers to the app (not app code): what a device's user, camera app and push service
// do, for the launcher's typed lines (AppSession) — a permission dialog answered, the camera app's
// photo or cancel, a finished screen's result handed to the screen that asked for it, a push
// message delivered through the push service stand-in.
package com.welvolix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.baidu.android.pushservice.PushManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

final class Host {

    private final PrintStream out;
    private ShadowActivity.PermissionsRequest seenPermission;
    private ShadowActivity.PermissionsRequest openPermission;
    private Activity permissionAsker;
    private Intent openRequest;
    private Activity requestCaller;
    private int photos;

    Host(PrintStream out) {
        this.out = out;
    }

    /** The device's own pictures: a few in the shared Pictures folder, listed by HostMediaStore. */
    void seedPictures() throws IOException {
        File dir = HostMediaStore.picturesDir();
        String[] names = {"host_garden.jpg", "host_lobby.jpg", "host_pipe.jpg"};
        Color[] colors = {new Color(0x2E7D32), new Color(0x1565C0), new Color(0xC62828)};
        for (int i = 0; i < names.length; i++) {
            File f = HostPictures.jpeg(dir, names[i], colors[i]);
            f.setLastModified(System.currentTimeMillis() - (names.length - i) * 60000L);
        }
    }

    /** After a step: a permission the top screen asked for, or an outside app it asked for (camera). */
    void notice(Activity top) {
        if (top == null) {
            return;
        }
        ShadowActivity.PermissionsRequest p = shadowOf(top).getLastRequestedPermission();
        if (p != null && p != seenPermission) {
            seenPermission = p;
            openPermission = p;
            permissionAsker = top;
            out.println("(permission asked: " + String.join(", ", p.requestedPermissions) + " -> allow | deny)");
        }
    }

    /** An intent that names no screen of the app: the host answers it (camera), or it is not followed. */
    void outsideRequest(Activity caller, Intent intent) {
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            openRequest = intent;
            requestCaller = caller;
            out.println("(camera app open -> photo | cancel)");
        } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // (a permission request is the permission dialog: notice() shows it)
            out.println("(not followed: " + intent + ")");
        }
    }

    void answerPermission(boolean allow) {
        if (openPermission == null) {
            out.println("no permission asked");
            return;
        }
        String[] perms = openPermission.requestedPermissions;
        int[] results = new int[perms.length];
        for (int i = 0; i < perms.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        }
        ShadowActivity.PermissionsRequest p = openPermission;
        openPermission = null;
        // The permission dialog's answer, as the platform returns it: through the activity's own
        // result path ("@android:requestPermissions:", Activity's REQUEST_PERMISSIONS_WHO_PREFIX),
        // which also ends the request that the activity counts as pending.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(permissionAsker).internalCallDispatchActivityResult("@android:requestPermissions:", p.requestCode,
                Activity.RESULT_OK, answer);
    }

    /** The camera app takes a photo into the address it was given, or is canceled. */
    void answerCamera(boolean photo) throws IOException {
        if (openRequest == null) {
            out.println("no camera app open");
            return;
        }
        Intent request = openRequest;
        openRequest = null;
        if (!photo) {
            shadowOf(requestCaller).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        // With no EXTRA_OUTPUT the platform's camera app returns a small thumbnail Bitmap in the
        // result's "data" extra, but this host cancels instead.
        Uri target = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (target == null) {
            out.println("the camera was given no address to write to");
            shadowOf(requestCaller).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        OutputStream os = requestCaller.getContentResolver().openOutputStream(target);
        try {
            HostPictures.writeJpeg(os, photos++ % 2 == 0 ? new Color(0xFF8F00) : new Color(0x6A1B9A));
        } finally {
            os.close();
        }
        shadowOf(requestCaller).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** A finished screen's result goes to the screen below it, if that one started it for a result. */
    static void deliverResult(Activity finished, Activity caller) {
        ShadowActivity s = shadowOf(finished);
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
        } catch (RuntimeException notForResult) {
            // Started with startActivity: no result to hand back.
        }
    }

    /** push <notice|letter|repair|complain> <id> [arrived]: a notification tapped (or arrived). */
    void push(String args) {
        String[] w = args.trim().split("\\s+");
        String[][] kinds = {{"notice", "noticePush", "noticeId"}, {"letter", "letterPush", "letterReceiveId"},
                {"repair", "repairPush", "repairId"}, {"complain", "complainPush", "complainId"}};
        if (w.length < 2) {
            out.println("push <notice|letter|repair|complain> <id> [arrived]");
            return;
        }
        for (String[] k : kinds) {
            if (k[0].equals(w[0])) {
                String custom = "{\"type\":\"" + k[1] + "\",\"" + k[2] + "\":\"" + w[1] + "\"}";
                Application app = RuntimeEnvironment.getApplication();
                if (w.length > 2 && w[2].equals("arrived")) {
                    PushManager.deliverNotificationArrived(app, "新" + k[0], "推送 " + w[1], custom);
                } else {
                    PushManager.deliverNotificationClicked(app, "新" + k[0], "推送 " + w[1], custom);
                }
                return;
            }
        }
        out.println("push <notice|letter|repair|complain> <id> [arrived]");
    }
}
