// Stand-in for the ad network's full-screen content callback.
package f.b.b.b.a;

public abstract class j_2 {
    public void a() {
    }
}
