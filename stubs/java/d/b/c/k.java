// Stand-in for the shrunk build's name of AppCompatActivity: s() is the action bar.
package d.b.c;

public class k extends d.m.b.p {
    public a s() {
        return new w(getSupportActionBar());
    }
}
