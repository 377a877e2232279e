// Stand-in for the shrunk build's name of Volley's StringRequest: the answer reaches p.b on the
// main thread, an error reaches p.a.
package f.a.c.w;

import com.android.volley.toolbox.StringRequest;

import f.a.c.p;
import f.a.c.t;

public class i_2 extends StringRequest {
    public i_2(int method, String url, p.b listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new t(error)));
    }
}
