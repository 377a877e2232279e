// Stand-in for the shrunk build's name of Volley's queue factory. The one setting: the system
// property bustracker.server (e.g. http://127.0.0.1:8080) takes the place of the app's server
// base in every request URL; unset, URLs go out as written.
package e.a.a;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import f.a.c.o;

public class c_2 {
    public static o h(Context context) {
        final String server = System.getProperty("bustracker.server");
        HurlStack stack = new HurlStack(url -> server == null ? url
                : url.replaceFirst("^https://(apps|api)\\.bustracker\\.example", server));
        return new o(Volley.newRequestQueue(context, stack));
    }
}
