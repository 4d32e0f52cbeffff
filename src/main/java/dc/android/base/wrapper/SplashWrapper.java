/*
 * Lets an activity reuse the splash check by composition: checkKeep reads the KeepInstance status
 * and, only for -1, calls splash, which starts the welcome screen for the wrapped activity.
 */
package dc.android.base.wrapper;

import dc.android.common.activity.BaseActivity;
import dc.android.common.utils.KeepInstance;
import dc.android.common.utils.TaskUtils;

public class SplashWrapper {
    private BaseActivity activity;

    public SplashWrapper(BaseActivity activity) {
        this.activity = activity;
    }

    public void checkKeep() {
        switch (KeepInstance.getInstance().getStatus()) {
            case -1:
                splash();
                break;
            default:
                break;
        }
    }
    
    /**
     * 进入欢迎界面，子类可重写以自定义欢迎界面
     */
    protected void splash() {
        new TaskUtils().startWelcome(activity, -1);
    }
}
