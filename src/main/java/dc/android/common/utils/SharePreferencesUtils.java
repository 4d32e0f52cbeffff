/*
 * Stores string values in the app's default shared preferences through the context given at
 * construction.
 */
package dc.android.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharePreferencesUtils {

    private Context ctx;

    public SharePreferencesUtils(Context context) {
        ctx = context;
    }

    /**
     * Written to the app's default preferences before it returns.
     */
    public void saveSharedPreferencesValue(String key, String value) {
        // commit() writes synchronously, blocking the caller; its success result is discarded.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, value).commit();
    }
}
