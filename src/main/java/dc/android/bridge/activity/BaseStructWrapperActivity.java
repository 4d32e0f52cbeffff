/*
 * Activity template on BaseActivity whose initOnCreate runs initLayout, initData, then initAttach.
 * Each hook is empty until a subclass overrides it, and validData and refreshData stay outside
 * that sequence.
 */
package dc.android.bridge.activity;

import dc.android.common.activity.BaseActivity;

public class BaseStructWrapperActivity extends BaseActivity {

    protected void initOnCreate() {
        initLayout();
        initData();
        initAttach();
    }

    protected void initLayout() {
        // 初始化布局
    }

    protected void initData() {
        // 初始化数据
    }

    protected void initAttach() {
        // 初始化事件
    }

    protected void validData() {
        // 校验数据
    }

    protected void refreshData() {
        // 刷新数据
    }
}
