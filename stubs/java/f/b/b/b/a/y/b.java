// Stand-in for the ad network's interstitial load callback.
package f.b.b.b.a.y;

import f.b.b.b.a.k;

public abstract class b {
    public void a(k error) {
    }

    public void b(Object ad) {
    }
}
