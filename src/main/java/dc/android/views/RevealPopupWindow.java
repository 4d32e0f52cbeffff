/*
 * Popup that shows a given view next to an anchor. On Lollipop and later it replaces the window
 * animation with a circular reveal that grows from the anchor's center. Showing goes through
 * RelativePopupWindow's showOnAnchor, after which the reveal is posted to the content view. show
 * toggles focus around that call so the navigation bar can be hidden, and getFixHeight reports the
 * screen space below an anchor.
 */
package dc.android.views;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import dc.android.common.utils.ImmersiveUtils;
import dc.android.common.utils.ScreenUtils;

/**
 * 动画Reveal形式的PopupWindow
 * 
 */
public class RevealPopupWindow extends RelativePopupWindow {

    public RevealPopupWindow(Context context, View view) {
        super(context);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Turns off the window animation so that only the circular reveal plays.
            setAnimationStyle(0);
        }
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();

        contentView.post(new Runnable() {    //只能在动画还没开始的时候获取正确的宽高
            @Override
            public void run() {
                int[] location = new int[2];    //获取准确的位置
                int[] anchorLocation = new int[2];
                contentView.getLocationOnScreen(location);
                anchor.getLocationOnScreen(anchorLocation);
                Rect rect = new Rect(anchorLocation[0], anchorLocation[1],
                        anchorLocation[0] + anchor.getWidth(), anchorLocation[1] + anchor.getHeight());

                // The reveal center is the anchor's center converted to the content view's
                // coordinates, so it may lie outside the popup.
                int cx = rect.centerX() - location[0];
                int cy = rect.centerY() - location[1];
                // Both specs set to zero mean UNSPECIFIED, which gives the content's natural size.
                contentView.measure(0, 0);
                int cwidth = contentView.getMeasuredWidth();
                int cheight = contentView.getMeasuredHeight();
                // The radius reaches the farthest corner. For a 200x100 view with cx 50 and cy
                // -20, dx is 150 and dy is 120, so the radius is about 192.
                int dx = Math.max(cx, cwidth - cx);
                int dy = Math.max(cy, cheight - cy);
                float finalRadius = (float) Math.hypot(dx, dy);

                Animator circularReveal = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, finalRadius);
                circularReveal.setDuration(500);
                circularReveal.start();
            }
        });

    }

    public void setFocus(boolean isFocus) {
        setFocusable(isFocus);
        // update applies the new focusability to a popup that is already showing.
        update();
    }

    /**
     * fix Height
     */
    public int getFixHeight(Context ctx, View anchor) {
        int windowHeight = ScreenUtils.getDisplayHeight(ctx); // 屏幕高度
        int location[] = new int[2];
        anchor.getLocationOnScreen(location);

        int anchorHeight = anchor.getHeight();
        // Screen height minus the anchor's bottom edge: a height of 1920 with an anchor top of 300
        // and anchor height of 100 gives 1520.
        return windowHeight - anchorHeight - location[1];
    }

    public void show(View anchor) {
        setFocus(false);
        // Showing while not focusable lets the navigation bar be hidden before focus is enabled
        // again.
        showOnAnchor(anchor, 2, 0, true);
        ImmersiveUtils.hiddenNav(getContentView());
        setFocus(true);
    }
}
