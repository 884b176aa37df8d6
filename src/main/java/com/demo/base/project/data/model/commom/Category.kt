/*
 * Parcelable category with an optional id and name, its mutable list of videos and a required
 * type.
 */
package com.demo.base.project.data.model.commom

import android.os.Parcelable

import com.demo.base.project.data.model.enums.CategoryType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: Int? = null,
    val name: String? = null,
    var data : List<Video>?,
    var type : CategoryType
): Parcelable {
}
