/*
 * Parcelable video entry linked to a category through idCategory, with name, thumbnail and video
 * strings, a premium flag, and a type that has no default and must be given.
 */
package com.demo.base.project.data.model.commom

import android.os.Parcelable

import com.demo.base.project.data.model.enums.CategoryType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    var id: Int = 0,
    var idCategory: Int = 0,
    var name: String = "",
    var thumb: String = "",
    var video: String = "",
    var isPremium: Boolean = false,
    var type : CategoryType
): Parcelable {
}
