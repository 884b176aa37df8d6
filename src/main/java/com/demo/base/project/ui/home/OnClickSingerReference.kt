/*
 * Forwards a tap on a video within a category to the home fragment's onClickSinger handler,
 * passing the video first.
 */
package com.demo.base.project.ui.home

import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video

class OnClickSingerReference(
    private val receiver: HomeFragment
) : (Video, Category) -> Unit {
    override fun invoke(p0: Video, p1: Category) {
        receiver.onClickSinger(p0, p1)
    }
}
