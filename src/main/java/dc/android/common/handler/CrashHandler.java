/*
 * Process-wide uncaught-exception handler kept as a singleton. init remembers the previous default
 * handler and installs this one in its place. On a crash it warns about the restart on a helper
 * thread, stores a truncated trace in shared preferences, passes the throwable to an optional
 * callback, then restarts the app through TaskUtils. The previous handler is used only when
 * handling returns false, which happens for a null throwable.
 */
package dc.android.common.handler;

import android.content.Context;
import android.os.Looper;

import dc.android.bridge.R;
import dc.android.common.utils.SharePreferencesUtils;
import dc.android.common.utils.TaskUtils;
import dc.android.common.utils.ThrowableUtils;
import dc.common.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context ctx;
    private Callback cb;

    /**
     * Receives each handled throwable plus the text from ThrowableUtils.getInfo. When it is null,
     * nothing is forwarded.
     */
    public interface Callback {
        void onFabric(Throwable ex, String info);
    }

    public void init(Context context) {
        init(context, null);
    }

    /** 初始化 */
    public void init(Context context, Callback cb) {
        ctx = context;
        this.cb = cb;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            TaskUtils.restart(ctx);
        }
    }

    /** 自定义的异常处理 */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 弹出提示让用户等待
        new Thread() {
            @Override
            public void run() {
                // Gives this background thread its own message loop, which loop keeps running, so
                // the warning is issued off the crashing thread.
                Looper.prepare();
                Logger.w(ctx, ctx.getString(R.string.restart));
                Looper.loop();
            }
        }.start();

        // 收集异常信息并保存
        String info = ThrowableUtils.getInfo(ex);
        saveCrashInfo2File(info);
        // log信息发送到fabric
        log2Fabric(ex, info);
        return true;
    }

    private void saveCrashInfo2File(String info) {
        // Caps the stored text at 1024 characters: a 3000-character trace keeps only its first
        // 1024.
        if (info.length() > 1024) {
            info = info.substring(0, 1024);
        }
        new SharePreferencesUtils(ctx).saveSharedPreferencesValue("isCrash", info);
    }

    private void log2Fabric(Throwable ex, String info) {
        if (null != cb) {
            cb.onFabric(ex, info);
        }
    }
}
