/*
 * Stand-in for android.support.v4.content.ContextCompat (support-v4 r7, the served version, has
 * none): checkSelfPermission, answered by the platform's permission check as the real one does.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
