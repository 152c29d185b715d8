/*
 * Feeds a ViewPager2 from the fragment list passed in at construction, so the page count is that
 * list's size.
 */
package com.velritra.run.intelligence.model.nfc.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NfcInitFragmentAdapter(
    activity: NfcMethodActivity,
    private val fragments: ArrayList<Fragment>,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself, so position must be below fragments.size.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
