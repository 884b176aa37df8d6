package com.demo.base.project.ui.addcard

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Ẩn bàn phím mềm khi người dùng chạm nút Done (IME_ACTION_DONE);
 * với các hành động khác thì hiện lại con trỏ.
 */
class HideKeyboardOnEditorAction(
    private val activity: AddCardActivity,
) : TextView.OnEditorActionListener {

    /**
     * Done is consumed by returning true, so default Done handling is skipped. Other actions
     * return false, so it still runs.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                v.isCursorVisible = false
                val view = activity.currentFocus
                // With no focused view there is no window token to hide the keyboard from, so only
                // the cursor is hidden.
                if (view != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
                true
            }
            else -> {
                v.isCursorVisible = true
                false
            }
        }
    }
}
