/*
 * Sends the user back to the app's launcher activity, either by restarting the task from an
 * activity or by scheduling a relaunch and killing the process.
 */
package dc.android.common.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class TaskUtils {

    /**
     * Opens the welcome screen, the app's launcher activity, on a cleared task and finishes the caller.
     */
    public void startWelcome(Activity activity, int requestCode) {
        // Resolved through the package manager, so the library needs no reference to the app's
        // launcher class.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK works only together with NEW_TASK and removes every activity in the task
        // first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, requestCode);
        activity.finish();
    }

    /**
     * Schedules the app's launcher activity a second ahead, then ends this process.
     */
    public static void restart(Context ctx) {
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // FLAG_IMMUTABLE keeps the receiver from altering the pending intent; the crash test
        // checks it.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Wall-clock time one second ahead; the alarm outlives this process, which is killed on
        // the next line.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pi);
        Process.killProcess(Process.myPid());
    }
}
