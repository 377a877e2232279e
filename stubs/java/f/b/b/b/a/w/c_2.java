// Stand-in for the ad network's initialization listener.
package f.b.b.b.a.w;

public interface c_2 {
    void a(b status);
}
