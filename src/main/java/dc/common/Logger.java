/*
 * Reports a warning twice: to logcat under one fixed tag and to the user as a long toast.
 */
package dc.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Logger {
    private static final String TAG = "Logger";

    /**
     * Logs the message as a warning and shows it to the user as a toast; the calling thread needs a Looper.
     */
    public static void w(Context ctx, String msg) {
        Log.w(TAG, msg);
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }
}
