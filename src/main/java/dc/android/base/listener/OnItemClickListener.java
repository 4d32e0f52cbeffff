/*
 * Callback for a click on an item, passed its position and view.
 */
package dc.android.base.listener;

import android.view.View;

public interface OnItemClickListener {
    void onClick(int position, View view);
}
