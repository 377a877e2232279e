// Stand-in for the shrunk build's name of FragmentActivity (an AppCompatActivity here).
package d.m.b;

import androidx.appcompat.app.AppCompatActivity;

public class p extends AppCompatActivity {
}
