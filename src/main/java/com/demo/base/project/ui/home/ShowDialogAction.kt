package com.demo.base.project.ui.home

import androidx.fragment.app.FragmentActivity
import dialog.InfoDialogFragment

/**
 * Every kind shows the same InfoDialogFragment() with an empty tag, so kind changes nothing here.
 */
class ShowDialogAction(
    private val owner: FragmentActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                InfoDialogFragment().show(owner.supportFragmentManager, "")
                return
            }
            1 -> {
                InfoDialogFragment().show(owner.supportFragmentManager, "")
                return
            }
            else -> {
                InfoDialogFragment().show(owner.supportFragmentManager, "")
                return
            }
        }
    }
}
