/*
 * Supplies ViewPager2 pages from a list the caller passes in: the count is the list size, and each
 * position returns the listed fragment instance.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(activity: FragmentActivity,
                         val fragments: MutableList<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
