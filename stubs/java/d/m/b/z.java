// Stand-in for the shrunk build's name of the fragment manager: l() invalidates the options menu.
package d.m.b;

public class z {
    public final m fragment;

    public z(m fragment) {
        this.fragment = fragment;
    }

    public void l() {
        fragment.requireActivity().invalidateOptionsMenu();
    }
}
