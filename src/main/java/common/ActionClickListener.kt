/*
 * The click ignores kind and always casts owner to HomeFragment, so any other owner throws
 * ClassCastException. The dialog is shown with an empty tag on the fragment's parent manager.
 */
package common

import android.view.View
import com.demo.base.project.ui.home.HomeCategoryAction
import com.demo.base.project.ui.home.HomeFragment
import dialog.InputDialog

/** Kind 2: the home screen's add button asks for a new category name and hands it on. */
class ActionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = owner as HomeFragment
        InputDialog(HomeCategoryAction(0, fragment, fragment.requireActivity()))
            .show(fragment.parentFragmentManager, "")
    }
}
