/*
 * Hides the soft keyboard when a press lands outside the focused text field. Every touch is
 * checked here before normal dispatch, and it still goes on to the views afterwards.
 */
package dc.android.base.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dc.android.common.activity.BaseActivity;

/**
 * 点击输入框以外的区域时隐藏软键盘
 */
public class HideInputActivity extends BaseActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // Only the initial press counts, so moves or lifts outside the field leave the keyboard
        // alone.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && v instanceof EditText) {
            int[] l = new int[2];
            v.getLocationOnScreen(l);
            // Screen coordinates on both sides, matching getRawX and getRawY; e.g. a 200x80 field
            // at (0,100) covers x 0–199 and y 100–179, since Rect excludes its right and bottom
            // edges.
            Rect rect = new Rect(l[0], l[1], l[0] + v.getWidth(), l[1] + v.getHeight());
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // Always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }
}
