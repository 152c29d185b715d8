/*
 * Lets callers ask whether a fragment is current and fetch a BaseFragment from the implementer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelnorex.thinkride.base.BaseFragment;

/**
 * Fragment 的提供者
 */

public interface FragmentHost {

    boolean isCurrentFragment(Fragment fragment);

    BaseFragment getFragment();
}
