// Stand-in for the shrunk build's name of Volley's RequestQueue: a(request) adds it.
package f.a.c;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o {
    public final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
