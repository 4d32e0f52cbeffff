package dc.android.common.activity;

import android.support.v4.app.FragmentActivity;

/**
 * The library's base activity: a support FragmentActivity, so subclasses and wrappers have the
 * support fragment manager.
 */
public class BaseActivity extends FragmentActivity {

}
