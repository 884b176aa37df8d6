/*
 * Builds a three-choice dialog through the shared mediaSourceView helper, which VideoSourceDialog
 * also uses. The image dialog passes its title, its two button texts and its two callbacks. Each
 * choice dismisses the dialog before running its callback, Cancel only dismisses, and both
 * callbacks default to no-ops.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.demo.base.project.R

/** Offers to take a photo ([onCamera]) or choose one from the gallery ([onGallery]). */
class ImageSourceDialog(
    private val onCamera: () -> Unit = {},
    private val onGallery: () -> Unit = {}
) : DialogFragment() {
    // onCamera goes to the camera button and onGallery to the gallery button, in the helper's
    // parameter order.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        mediaSourceView(inflater, container, R.string.title_image_source, R.string.action_take_photo,
            R.string.action_choose_image, onCamera, onGallery)
}

/** The shared source layout: each option dismisses the dialog, then runs. */
internal fun DialogFragment.mediaSourceView(
    inflater: LayoutInflater, container: ViewGroup?, title: Int, cameraText: Int, galleryText: Int,
    onCamera: () -> Unit, onGallery: () -> Unit
): View {
    val view = inflater.inflate(R.layout.dialog_media_source, container, false)
    // requireViewById throws IllegalArgumentException if the layout lacks the id, instead of
    // returning null.
    view.requireViewById<TextView>(R.id.tvTitle).setText(title)
    view.requireViewById<TextView>(R.id.btnCamera).apply {
        setText(cameraText)
        setOnClickListener { dismiss(); onCamera() }
    }
    view.requireViewById<TextView>(R.id.btnGallery).apply {
        setText(galleryText)
        setOnClickListener { dismiss(); onGallery() }
    }
    // Cancel runs neither callback.
    view.requireViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
    return view
}
