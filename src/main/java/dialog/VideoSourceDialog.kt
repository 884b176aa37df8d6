/*
 * Reuses mediaSourceView for videos. Its constructor takes onGallery first, while the helper takes
 * the camera-side callback first.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.demo.base.project.R

/** Offers to choose a video from the gallery ([onGallery]) or record one ([onRecord]). */
class VideoSourceDialog(
    private val onGallery: () -> Unit = {},
    private val onRecord: () -> Unit = {}
) : DialogFragment() {
    // onRecord fills the helper's camera slot, so the camera button shows the record text and runs
    // onRecord, and the gallery button runs onGallery.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mediaSourceView(inflater, container, R.string.title_video_source, R.string.action_record_video,
            R.string.action_choose_video, onRecord, onGallery)
}
