/*
 * Feeds a ViewPager2 from the hosting NfcMethodActivity's fragments list, read again on every
 * call, so the list's current contents decide the pages.
 */
package com.velritra.run.intelligence.model.nfc.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NfcPageFragmentAdapter(private val activity: NfcMethodActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position]
    }

    override fun getItemCount(): Int {
        return activity.fragments.size
    }

     /**
      * Keeps the inherited id, which FragmentStateAdapter bases on the position.
      */
     override fun getItemId(position: Int): Long {
         return super.getItemId(position)
    }

}
