/*
 * A non-cancelable dialog over the info layout. Back presses and outside taps are ignored, and the
 * OK button is the single exit: it dismisses first and then calls onClose.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.demo.base.project.R

/** Tells the user there is no internet connection; OK closes it and runs [onClose]. */
class InfoDialogFragment(private val onClose: () -> Any? = {}) : DialogFragment() {
    init {
        // Only OK closes it, so onClose always runs.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_info, container, false)
        view.requireViewById<View>(R.id.btnOk).setOnClickListener {
            dismiss()
            // Whatever onClose returns is ignored.
            onClose()
        }
        return view
    }
}
