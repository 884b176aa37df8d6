/*
 * Shows the info dialog in a bare activity and checks that OK runs its callback exactly once and
 * dismisses it. The plain Application in Config keeps the manifest's application class from
 * starting.
 */
package dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.demo.base.project.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InfoDialogFragmentTest {
    @Test
    fun okClosesTheDialogAndRunsItsCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        var closed = 0
        val dialog = InfoDialogFragment({ closed++ })
        dialog.show(fragments, "")
        // show() only queues a transaction; running it creates the dialog's view.
        fragments.executePendingTransactions()
        dialog.requireView().requireViewById<View>(R.id.btnOk).performClick()
        fragments.executePendingTransactions()
        assertEquals(1, closed)
        assertFalse(dialog.isAdded)
    }
}
