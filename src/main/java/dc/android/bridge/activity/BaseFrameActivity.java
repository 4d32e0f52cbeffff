/*
 * Deprecated activity that adds fragments to a layout container and records each one in
 * listFragment, in the order they were committed.
 */
package dc.android.bridge.activity;

import dc.android.bridge.fragment.BaseFragment;
import dc.android.common.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已弃用
 */
@Deprecated
public class BaseFrameActivity extends BaseStructActivity {

    protected List<BaseFragment> listFragment = new ArrayList<>();

    protected void commitFragment(int layout, BaseFragment fragment) {
        FragmentUtils.addFragment(getSupportFragmentManager(), layout, fragment);
        listFragment.add(fragment);
    }
}
