/*
 * Single-method callback for a click, passed the view that was clicked.
 */
package dc.android.base.listener;

import android.view.View;

public interface OnClickListener {
    void onClick(View view);
}
