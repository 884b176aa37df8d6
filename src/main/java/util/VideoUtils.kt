/*
 * A process-wide holder of one video: each selection overwrites the last, and the value stays null
 * until the first selection.
 */
package util

import com.demo.base.project.data.model.commom.Video

/** The video last picked on the home or see-all screen, recorded before its call preview opens. */
object VideoUtils {
    var lastSelected: Video? = null

    fun onVideoSelected(video: Video) {
        lastSelected = video
    }
}
