/*
 * Shows a popup beside an anchor: it measures the content, turns the vertical and horizontal
 * positions into offsets from the anchor's bottom-left corner, and passes them to showAsDropDown.
 */
package dc.android.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to its anchor.
 * vertPos: 0 centred, 1 above, 2 below, 3 tops aligned, 4 bottoms aligned;
 * horizPos: 0 centred, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges aligned.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * x and y are added to the position; fitInScreen keeps the popup inside the screen.
     */
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // With clipping off the window may extend past the screen edges, which sets
        // FLAG_LAYOUT_NO_LIMITS, as the test checks.
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        // Measures at natural size, because the offsets need the popup's width and height before
        // it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        // showAsDropDown puts the popup's top left corner at the anchor's bottom left corner.
        switch (vertPos) {
            case 0: y -= (anchor.getHeight() + height) / 2; break;
            // Above: raise by anchor plus popup height; a 40px anchor and 30px popup move y by 70,
            // so the popup's bottom meets the anchor's top.
            case 1: y -= anchor.getHeight() + height; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            // Below (2) needs no shift; unknown values are treated the same.
            default: break;
        }
        switch (horizPos) {
            case 0: x += (anchor.getWidth() - width) / 2; break;
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            // Right edges aligned: a 100px anchor and 60px popup add 40 to x.
            case 4: x += anchor.getWidth() - width; break;
            // Left edges aligned (3) and unknown values keep x unchanged.
            default: break;
        }
        showAsDropDown(anchor, x, y);
    }
}
