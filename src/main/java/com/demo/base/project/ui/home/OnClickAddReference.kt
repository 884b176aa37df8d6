/*
 * Handles the add tap on a category. It requires a category id and an attached activity, then
 * shows a rewarded ad given two follow-ups: opening add-card for that category and showing an info
 * dialog.
 */
package com.demo.base.project.ui.home

import com.base.ads.RewardedAdManager
import com.demo.base.project.data.model.commom.Category

class OnClickAddReference(
    private val receiver: HomeFragment
) : (Category) -> Unit {
    override fun invoke(p0: Category) {
        val fragment = receiver
        val category = p0
        // A category without an id is ignored.
        val id = category.id ?: return
        val categoryId = id.toInt()
        val activity = fragment.activity ?: return
        RewardedAdManager.getInstance(activity).showRewarded(
            OpenAddCardAction(fragment, categoryId),
            ShowDialogAction(activity, 1)
        )
    }
}
