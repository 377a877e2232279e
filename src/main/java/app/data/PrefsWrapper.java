/*
 * Opens the private preferences file cta.bus.tracker and keeps one editor on it. Edits made
 * through editor are saved only on commit or apply.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file and its editor, shared by every screen.
 */
public class PrefsWrapper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsWrapper(Context context) {
        preferences = context.getSharedPreferences("cta.bus.tracker", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
