/*
 * Stand-in for pl.tajchert.nammu.Nammu (Nammu permission library, not served here).
 * askForPermission answers at once from the platform's permission state (Context.checkSelfPermission);
 * otherwise it asks the platform (Activity.requestPermissions) and keeps the callback until the
 * result comes back through Nammu.onRequestPermissionsResult, which the activity forwards from its
 * own onRequestPermissionsResult as the real library's callers do.
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Nammu {

    private static final ArrayList<Request> sRequests = new ArrayList<Request>();
    private static int sNextCode = 40;

    private static class Request {
        final int code;
        final String[] permissions;
        final PermissionCallback callback;

        Request(int code, String[] permissions, PermissionCallback callback) {
            this.code = code;
            this.permissions = permissions;
            this.callback = callback;
        }
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        boolean granted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.permissionGranted();
            return;
        }
        int code = sNextCode++ & 0xff;
        sRequests.add(new Request(code, permissions, callback));
        activity.requestPermissions(permissions, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < sRequests.size(); i++) {
            Request request = sRequests.get(i);
            if (request.code != requestCode) {
                continue;
            }
            sRequests.remove(i);
            boolean granted = grantResults != null && grantResults.length > 0;
            if (grantResults != null) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            if (granted) {
                request.callback.permissionGranted();
            } else {
                request.callback.permissionRefused();
            }
            return;
        }
    }
}
