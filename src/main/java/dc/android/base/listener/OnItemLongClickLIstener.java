/*
 * Callback for a long click on an item, passed its position and view.
 */
package dc.android.base.listener;

import android.view.View;

public interface OnItemLongClickLIstener {
    void onClickLong(int position, View view);
}
