// Stand-in for the shrunk build's name of AppBarConfiguration and its Builder.
package d.r.v;

import androidx.navigation.ui.AppBarConfiguration;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public final AppBarConfiguration configuration;

    public c_2(Set<Integer> topLevelIds, Object drawer, Object fallback, Object unused) {
        configuration = new AppBarConfiguration.Builder(topLevelIds).build();
    }

    public static class b {
        /** the top-level destination ids */
        public final Set<Integer> a = new HashSet<>();

        public b(int... topLevelIds) {
            for (int id : topLevelIds) {
                a.add(id);
            }
        }
    }
}
