/*
 * Inflates the input layout as a dialog. Cancel only dismisses, and OK is handled by a
 * CallActionClickListener that receives the binding, the activity and this dialog.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.demo.base.project.ui.call.CallActionClickListener
import databinding.DialogInputBinding

/** Asks for a new category name; OK hands a non-empty name to [onSubmit]. */
class InputDialog(val onSubmit: (String) -> Any? = {}) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogInputBinding.inflate(inflater)
        binding.btnCancel.setOnClickListener { dismiss() }
        // Nothing in this class calls onSubmit; it is public and readable through the dialog
        // passed to the listener.
        binding.btnOk.setOnClickListener(CallActionClickListener(binding, 1, requireActivity(), this))
        return binding.root
    }
}
