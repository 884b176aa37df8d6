/*
 * Checks that the input dialog refuses an empty name with a toast and stays shown, then hands a
 * typed name to its callback once and closes. It runs under the plain Application, not the
 * manifest's.
 */
package dialog

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.demo.base.project.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputDialogTest {
    @Test
    fun anEmptyNameIsRefusedAndAGivenOneHandedOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val names = mutableListOf<String>()
        val dialog = InputDialog({ names.add(it) })
        dialog.show(fragments, "")
        fragments.executePendingTransactions()
        val ok = dialog.requireView().requireViewById<View>(R.id.btnOk)
        // The field starts empty, so this click is the refused case.
        ok.performClick()
        assertEquals(activity.getString(R.string.toast_category_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        dialog.requireView().requireViewById<EditText>(R.id.etInput).setText("Friends")
        ok.performClick()
        // Dismissal is a queued transaction, run here before isAdded is checked.
        fragments.executePendingTransactions()
        // A single entry shows the empty attempt never reached the callback.
        assertEquals(listOf("Friends"), names)
        assertFalse(dialog.isAdded)
    }
}
