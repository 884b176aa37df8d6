/*
 * Shows the permission rationale layout with two exits: Cancel dismisses, and Settings opens this
 * app's details page in the system settings and then dismisses.
 */
package dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.demo.base.project.R

/** Explains why the camera is needed and opens the app's settings, where it can be allowed. */
class PermissionRationaleDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_permission_rationale, container, false)
        view.requireViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.btnSettings).setOnClickListener {
            // Uri.fromParts builds a package: URI with the app's own package name, which
            // ACTION_APPLICATION_DETAILS_SETTINGS reads to pick whose page to open.
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            dismiss()
        }
        return view
    }
}
