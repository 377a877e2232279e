// Stand-in for the ad network's interstitial ad: no ad network; a load always yields a blank ad.
package f.b.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.b.b.b.a.e_2;
import f.b.b.b.a.j_2;

public class a {
    private j_2 callback;

    public static void a(Context context, String unitId, e_2 request, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a()));
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) callback.a();
    }
}
