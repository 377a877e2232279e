// Stand-in for the shrunk build's name of androidx Fragment: maps the short member names the
// screens use onto androidx.fragment.app.Fragment.
package d.m.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class m extends Fragment {
    /** has options menu */
    public boolean P;
    /** added */
    public boolean y;
    /** hidden */
    public boolean M;
    /** fragment manager */
    public z G;

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void M(Bundle savedInstanceState) {
    }

    public void P(Menu menu, MenuInflater inflater) {
    }

    public boolean Z(MenuItem item) {
        return false;
    }

    public void S() {
        super.onDestroy();
    }

    public void f0() {
        super.onResume();
    }

    public final p g() {
        return (p) getActivity();
    }

    public void A0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y = isAdded();
        M = isHidden();
        G = new z(this);
        M(savedInstanceState);
        setHasOptionsMenu(P);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        P(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return Z(item);
    }

    @Override
    public void onDestroy() {
        S();
    }

    @Override
    public void onResume() {
        f0();
    }
}
