// Stand-in for the ad network's SDK entry point: no ad network; initialization succeeds at once.
package f.b.b.b.h.a;

import android.content.Context;

import f.b.b.b.a.w.b;
import f.b.b.b.a.w.c_2;

public class bt {
    private static final bt INSTANCE = new bt();

    public static bt a() {
        return INSTANCE;
    }

    public void b(Context context, String appId, c_2 listener) {
        if (listener != null) listener.a(new b());
    }
}
