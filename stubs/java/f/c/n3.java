// Stand-in for the push service's entry point: no push service; only keeps the values given.
package f.c;

import android.content.Context;

public class n3 {
    public static int g, f_4;
    public static Context context;
    public static String appId;

    public static void B(Context c) {
        context = c;
    }

    public static void Q(String id) {
        appId = id;
    }
}
