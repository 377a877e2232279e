// Stand-in for the shrunk build's name of the action bar: c(flag) shows or hides the Up arrow.
package d.b.c;

import androidx.appcompat.app.ActionBar;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void c(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
