// Stand-in for the shrunk build's name of Volley's Response: its listener interfaces.
package f.a.c;

public class p {
    public interface b {
        void a(Object response);
    }

    public interface a {
        void a(t error);
    }
}
