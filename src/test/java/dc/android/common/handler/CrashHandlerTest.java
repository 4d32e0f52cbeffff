/*
 * Robolectric tests for CrashHandler. A crash sent to the installed default handler must save a
 * truncated trace, give the throwable and its trace to a callback, schedule a relaunch, kill the
 * process and show a toast; a null throwable goes only to the handler installed before.
 */
package dc.android.common.handler;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import dc.android.bridge.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Captured when each test instance is built, before init installs CrashHandler, and put back
     * after each test so the handler doesn't carry into other tests.
     */
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** Plays the app's part: its launcher activity, which the library opens. */
    public static ComponentName declareLauncher() throws Exception {
        // Adds an activity with a MAIN/LAUNCHER filter so getLaunchIntentForPackage resolves to
        // it; the if-not-present add lets several tests call this.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, "app.Welcome");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    @Test
    public void crashIsToastedSavedHandedOnAndRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = declareLauncher();
        Object[] handedOn = new Object[2];
        // The callback receives the throwable and its full stack trace.
        CrashHandler.getInstance().init(app, (ex, info) -> {
            handedOn[0] = ex;
            handedOn[1] = info;
        });

        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
        // Called directly on the test thread instead of throwing, so the test keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("isCrash", null);
        String info = (String) handedOn[1];
        assertSame(crash, handedOn[0]);
        assertTrue(info.contains("boom") && info.contains("IllegalStateException: cause"));
        // The trace is longer than 1024 chars, so the saved value shows it was cut to its first
        // 1024.
        assertTrue(info.length() > 1024);
        assertEquals(info.substring(0, 1024), saved);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertEquals(launcher, shadowOf(alarm.operation).getSavedIntent().getComponent());
        assertTrue(shadowOf(alarm.operation).isImmutable());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The toast comes from the handler's own Looper thread.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // Waits at most 100 × 50 ms, five seconds, for the toast to appear.
            Thread.sleep(50);
        }
        assertEquals(app.getString(R.string.restart), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nullThrowableGoesToPreviousHandler() {
        // "none" tells a handler that never ran from one that received null.
        Object[] got = {"none"};
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> got[0] = ex);
        // Installed without a callback.
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());

        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), null);

        assertNull(got[0]);
        // No relaunch happened for a null throwable.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
