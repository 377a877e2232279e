// Stand-in for the ad network's ad request: carries nothing.
package f.b.b.b.a;

public class e_2 {
    public e_2(e_2.a builder) {
    }

    public static class a {
    }
}
