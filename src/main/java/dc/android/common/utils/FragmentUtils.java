/*
 * Adds a fragment to a container view; commit() schedules the transaction rather than running it
 * at once.
 */
package dc.android.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment) {
        fm.beginTransaction().add(containerId, fragment).commit();
    }
}
