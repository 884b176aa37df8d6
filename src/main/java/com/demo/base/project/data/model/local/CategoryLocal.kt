/*
 * Holds a stored category's id and name and turns them into a Category tagged Custom.
 */
package com.demo.base.project.data.model.local

import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType

data class CategoryLocal(
    var id: Int = 0,
    var name: String = ""
) {
    /**
     * The caller supplies the videos; none are looked up here.
     */
    fun toCategory(videos: List<Video>) : Category {
        return Category(id, name, videos, CategoryType.Custom)
    }
}
