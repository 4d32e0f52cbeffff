/*
 * Reads the screen height in pixels from the given context's display metrics.
 */
package dc.android.common.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕高度，单位像素
     */
    public static int getDisplayHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }
}
