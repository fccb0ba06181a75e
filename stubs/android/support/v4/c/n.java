// Stand-in for the support library's permission check, under the shrunk names the app calls.
// It hands on to the framework's Context.checkPermission.
package android.support.v4.c;

import android.content.Context;
import android.os.Process;

public class n {

    /**
     * 0 (PERMISSION_GRANTED) when this process holds the permission, else -1.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
