/*
 * Wires five buttons of one layout: three call onSet with home and lock flags, one calls
 * onDownload, and cancel only dismisses. Every constructor parameter has a default, so Kotlin also
 * emits the no-argument constructor the fragment manager uses to recreate the dialog, and a
 * recreated dialog runs the empty defaults.
 */
package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.demo.base.project.R

/**
 * Wallpaper options: set it on the home screen, the lock screen or both ([onSet] gets home, lock),
 * or download it. Each option dismisses the dialog first.
 */
class OptionsDialog(
    private val onSet: (Boolean, Boolean) -> Unit = { _, _ -> },
    private val onDownload: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_wallpaper_options, container, false)
        // requireViewById throws IllegalArgumentException when an id is absent from the layout, so
        // a lost button fails at creation rather than on tap.
        view.requireViewById<View>(R.id.btnHome).setOnClickListener { dismiss(); onSet(true, false) }
        view.requireViewById<View>(R.id.btnLock).setOnClickListener { dismiss(); onSet(false, true) }
        view.requireViewById<View>(R.id.btnBoth).setOnClickListener { dismiss(); onSet(true, true) }
        view.requireViewById<View>(R.id.btnDownload).setOnClickListener { dismiss(); onDownload() }
        view.requireViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        return view
    }
}
