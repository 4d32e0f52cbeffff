/*
 * Helper an activity holds to lock itself to portrait in onCreate, unless setOrientation(false)
 * was called first.
 */
package dc.android.base.wrapper;

import android.content.pm.ActivityInfo;

import dc.android.common.activity.BaseActivity;

public class OrientationWrapper {

    private BaseActivity activity;

    private boolean isOrientation = true;       //默认竖屏

    public OrientationWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        if (isOrientation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only read in onCreate, so a change after that point leaves the current orientation as it is.
     */
    public void setOrientation(boolean orientation) {
        isOrientation = orientation;
    }
}
