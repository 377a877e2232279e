// Stand-in for the shrunk build's name of the window-decor action bar: g takes the title.
package d.b.c;

import androidx.appcompat.app.ActionBar;

public class w extends a {
    public final ActionBar g;

    public w(ActionBar bar) {
        super(bar);
        g = bar;
    }
}
