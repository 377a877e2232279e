// Stand-in for the ad network's ad listener: every event is a no-op unless overridden.
package f.b.b.b.a;

public abstract class c_2 {
    public void c(k error) {
    }

    public void e() {
    }

    public void T() {
    }

    public void b() {
    }

    public void g() {
    }
}
