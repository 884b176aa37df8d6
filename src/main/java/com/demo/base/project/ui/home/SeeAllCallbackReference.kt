/*
 * Passes a see-all tap on a category straight to the home fragment's onClickSeeAll handler.
 */
package com.demo.base.project.ui.home

import com.demo.base.project.data.model.commom.Category

class SeeAllCallbackReference(
    private val receiver: HomeFragment
) : (Category) -> Unit {
    override fun invoke(p0: Category) {
        receiver.onClickSeeAll(p0)
    }
}
