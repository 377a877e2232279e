// Stand-in for the shrunk build's name of VolleyError.
package f.a.c;

import com.android.volley.VolleyError;

public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause);
    }
}
