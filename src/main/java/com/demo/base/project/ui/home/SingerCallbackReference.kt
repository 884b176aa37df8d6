/*
 * Passes a video tap, together with its category, straight to the home fragment's onClickSinger
 * handler.
 */
package com.demo.base.project.ui.home

import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video

class SingerCallbackReference(
    private val receiver: HomeFragment
) : (Video, Category) -> Unit {
    override fun invoke(p0: Video, p1: Category) {
        receiver.onClickSinger(p0, p1)
    }
}
