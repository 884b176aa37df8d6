/*
 * Forwards a category's see-all tap to the home fragment's onClickSeeAll handler.
 */
package com.demo.base.project.ui.home

import com.demo.base.project.data.model.commom.Category

class OnClickSeeAllReference(
    private val receiver: HomeFragment
) : (Category) -> Unit {
    override fun invoke(p0: Category) {
        receiver.onClickSeeAll(p0)
    }
}
