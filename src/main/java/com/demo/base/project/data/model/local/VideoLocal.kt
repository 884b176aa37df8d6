/*
 * Holds a stored video's ids, name and URI strings, and converts it into a Custom-tagged Video or
 * into a VideoRemote.
 */
package com.demo.base.project.data.model.local

import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.data.model.remote.video.VideoRemote

data class VideoLocal(
    var id: Int = 0,
    var idCategory: Int = 0,
    var name: String = "",
    var uriThumb: String = "",
    var uriVideo: String = "",
) {
    fun toVideo(): Video {
        return Video(id, idCategory, name, uriThumb, uriVideo, false, CategoryType.Custom)
    }

    /**
     * Keeps only the two URIs; id, category id and name are dropped, and isPremium is false.
     */
    fun toVideoBPData(): VideoRemote {
        return VideoRemote(uriThumb, uriVideo, false)
    }
}
