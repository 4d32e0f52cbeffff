/*
 * Puts a view's window into sticky immersive mode with the navigation bar hidden.
 */
package dc.android.common.utils;

import android.view.View;

public class ImmersiveUtils {

    /**
     * Hides the navigation bar on the view's window; it comes back on a swipe and hides again.
     */
    public static void hiddenNav(View view) {
        // The layout flag lays content out as if the bar were absent, so its brief return doesn't
        // resize anything.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
