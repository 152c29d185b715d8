/*
 * Holds one static FragmentHost. initProvider installs a stub whose getFragment returns null and
 * whose isCurrentFragment returns false for every fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelnorex.thinkride.base.BaseFragment;

public class FragmentHolder {

    public static FragmentHost provider;

    public static void initProvider() {
        FragmentHost p = new FragmentHost() {
            @Override
            public BaseFragment getFragment() {
                return null;
            }

            @Override
            public boolean isCurrentFragment(Fragment fragment) {
                return false;
            }
        };
        provider = p;
    }

    /**
     * Returns null until initProvider has run.
     */
    public static FragmentHost getProvider() {
        return provider;
    }
}
