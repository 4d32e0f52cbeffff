package dc.android.bridge.fragment;

import android.support.v4.app.Fragment;

/**
 * The library's base fragment.
 */
public class BaseFragment extends Fragment {

}
