/*
 * Reacts to each page selection of the intro pager by rewriting the button label.
 */
package com.demo.base.project.ui.introduce

import androidx.viewpager2.widget.ViewPager2
import com.demo.base.project.R
import databinding.IntroduceBinding

/**
 * Keeps the intro button's label in step with the page: done on the last page, next before it.
 */
class IntroPageCallback(
    private val binding: IntroduceBinding,
    private val activity: IntroduceActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With no adapter, last is -1, which no position equals, so the label stays next; with
        // three pages, only position 2 shows done.
        val last = (binding.viewPager.adapter?.itemCount ?: 0) - 1
        binding.button.text = activity.getString(
            if (position == last) R.string.label_action_done else R.string.label_action_next
        )
    }
}
