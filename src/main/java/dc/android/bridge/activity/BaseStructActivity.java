/*
 * Deprecated activity template whose initOnCreate runs initLayout, initData and initAttach in that
 * order. Every hook here is empty, and validData and refreshData are not part of that sequence.
 */
package dc.android.bridge.activity;

import dc.android.base.activity.HideInputActivity;

/**
 * 已弃用，使用容器BaseStructWrapperActivity
 */
@Deprecated
public class BaseStructActivity extends HideInputActivity {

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
