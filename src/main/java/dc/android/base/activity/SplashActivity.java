/*
 * Deprecated activity that, once created, reads the shared KeepInstance status and starts the
 * welcome screen through TaskUtils only when that status is -1.
 */
package dc.android.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import dc.android.common.activity.BaseActivity;
import dc.android.common.utils.KeepInstance;
import dc.android.common.utils.TaskUtils;

/**
 * 已弃用，可使用{@see SplashWrapper.java}
 */
@Deprecated
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is already set up before the welcome screen
        // may be started.
        checkKeep();
    }

    private void checkKeep() {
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
        new TaskUtils().startWelcome(this, -1);
    }
}
