/*
 * Maps one Gson-parsed category, with a name and a list of VideoRemote entries, into a Category
 * tagged Remote.
 */
package com.demo.base.project.data.model.remote.video

import com.google.gson.annotations.SerializedName
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.enums.CategoryType

data class CategoryVideoRemote(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("datas") val datas: List<VideoRemote>,
) {
    /**
     * The Category id is null. Example: name "cats" with two videos gives category "CATS" and
     * videos "CATS 1" and "CATS 2"; a null name gives videos named "null 1" and so on.
     */
    fun toCategory(): Category {
        // Each video is named after the upper-cased category name and its 1-based position.
        return Category(
            null,
            name?.uppercase(),
            datas.mapIndexed { index, video ->
                video.toVideo("${name?.uppercase()} ${index + 1}")
            },
            CategoryType.Remote
        )
    }
}
