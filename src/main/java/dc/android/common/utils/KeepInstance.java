/*
 * Singleton built at class load that holds one int shared by all callers in the process, kept
 * until the process ends.
 */
package dc.android.common.utils;

/**
 * Process-wide status: -1 while the process is fresh, until the app's welcome screen sets another.
 */
public class KeepInstance {

    private static KeepInstance INSTANCE = new KeepInstance();

    private int status = -1;

    private KeepInstance() {
    }

    public static KeepInstance getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
