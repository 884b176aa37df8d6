/*
 * Opens the add-card screen for a Long category id, narrowed to Int for key_category_id, and is
 * skipped when the fragment is detached.
 */
package com.demo.base.project.ui.home

import android.content.Intent
import com.demo.base.project.ui.addcard.AddCardActivity

class OpenAddCardWithIdAction(
    private val owner: HomeFragment,
    private val categoryId: Long
) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        // toInt keeps the low 32 bits, so for example 42L becomes 42.
        val id = categoryId.toInt()
        val activity = fragment.activity ?: return
        fragment.startActivity(
            Intent(activity, AddCardActivity::class.java).apply {
                putExtra("key_category_id", id)
            }
        )
    }
}
