// Stand-in for the ad network's initialization status.
package f.b.b.b.a.w;

public class b {
    @Override
    public String toString() {
        return "initialized";
    }
}
