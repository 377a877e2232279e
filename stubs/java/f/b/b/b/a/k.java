// Stand-in for the ad network's load error: just a message.
package f.b.b.b.a;

public class k {
    public String b;

    public k(String message) {
        b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
