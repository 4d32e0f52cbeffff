/*
 * Robolectric tests for where RevealPopupWindow places its window: a 100x40 anchor at margins
 * (150,200) and content at least 60x30. The window's position is read from the layout params of
 * the content's root view.
 */
package dc.android.views;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RevealPopupWindowTest {
    Activity activity;
    View anchor;
    View content;
    int[] at = new int[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 40);
        lp.leftMargin = 150;
        lp.topMargin = 200;
        root.addView(anchor, lp);
        activity.setContentView(root);
        // Lays out the tree so the anchor has a screen location.
        shadowOf(getMainLooper()).idle();
        anchor.getLocationOnScreen(at);
        content = new View(activity);
        content.setMinimumWidth(60);
        content.setMinimumHeight(30);
    }

    WindowManager.LayoutParams popupParams() {
        // The popup window's root view carries the WindowManager params with its final x and y.
        return (WindowManager.LayoutParams) content.getRootView().getLayoutParams();
    }

    @Test
    public void showPutsContentBelowAnchorCentred() {
        RevealPopupWindow popup = new RevealPopupWindow(activity, content);
        popup.show(anchor);
        shadowOf(getMainLooper()).idle();

        assertTrue(popup.isShowing());
        assertTrue(popup.isFocusable());
        // Centred below: x = anchor left + (100 − 60) / 2 = +20, and y = anchor top + its 40px
        // height.
        assertEquals(at[0] + 20, popupParams().x);
        assertEquals(at[1] + 40, popupParams().y);
        // Clipping stays enabled, so NO_LIMITS is clear.
        assertEquals(0, popupParams().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The fixed height is the space from the anchor's bottom to the bottom of the screen.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels - at[1] - 40,
                popup.getFixHeight(activity, anchor));
    }

    @Test
    public void showOnAnchorAddsOffsetsToPositionAndMayLeaveScreen() {
        RevealPopupWindow popup = new RevealPopupWindow(activity, content);
        // above the anchor, right edges aligned
        popup.showOnAnchor(anchor, 1, 4, 5, 7, false);

        // Right edges aligned adds 100 − 60 = 40, then the offset 5; above puts the top 30px over
        // the anchor's top, then adds 7.
        assertEquals(at[0] + 40 + 5, popupParams().x);
        assertEquals(at[1] - 30 + 7, popupParams().y);
        // fitInScreen false disables clipping, which sets NO_LIMITS.
        assertNotEquals(0, popupParams().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
