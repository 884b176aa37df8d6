/*
 * Opens the add-card screen for an Int category id passed under key_category_id, and does nothing
 * when the fragment has no activity.
 */
package com.demo.base.project.ui.home

import android.content.Intent
import com.demo.base.project.ui.addcard.AddCardActivity

class OpenAddCardAction(
    private val owner: HomeFragment,
    private val categoryId: Int
) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        val id = categoryId
        val activity = fragment.activity ?: return
        fragment.startActivity(
            Intent(activity, AddCardActivity::class.java).apply {
                putExtra("key_category_id", id)
            }
        )
    }
}
