/*
 * Checks that LoadingDialog shows its tip, that a string passed to showDialog replaces the tip and
 * stays for later calls with no argument, and that dismissing twice leaves it hidden.
 */
package dc.android.views;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dc.android.bridge.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsTipsAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setTips(R.string.restart);
        loading.showDialog();

        // The dialog and tip view are fetched once, so the later checks also show that the same
        // dialog is reused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.tipTextView);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.restart), tip.getText().toString());

        loading.showDialog("Loading");
        assertEquals("Loading", tip.getText().toString());
        loading.showDialog();
        assertEquals("Loading", tip.getText().toString());

        loading.dismissDialog();
        assertFalse(dialog.isShowing());
        // A second dismiss on a hidden dialog must not throw.
        loading.dismissDialog();
        assertFalse(dialog.isShowing());
    }
}
