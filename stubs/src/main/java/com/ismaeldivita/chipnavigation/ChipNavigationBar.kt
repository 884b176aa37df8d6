// Stand-in for ChipNavigationBar (com.ismaeldivita.chipnavigation): a row of plain chips, one per
// item of its menu resource (attr cnb_menuResource); the selected chip is highlighted, and a tap
// or setItemSelected hands the item's id to the listener.
package com.ismaeldivita.chipnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

class ChipNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((Int) -> Any?)? = null

    init {
        orientation = HORIZONTAL
        val styled = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar)
        val menuRes = styled.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0)
        styled.recycle()
        if (menuRes != 0) setMenuResource(menuRes)
    }

    fun setMenuResource(menuRes: Int) {
        removeAllViews()
        val menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Every chip always shows both its title and its icon, whereas the library shows only
            // the icon on unselected items and expands the selected one to show its title.
            val chip = TextView(context).apply {
                tag = item.itemId
                text = item.title
                gravity = Gravity.CENTER
                setPadding(8, 16, 8, 16)
                setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
                setOnClickListener { setItemSelected(item.itemId) }
            }
            addView(chip, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnItemSelectedListener(listener: (Int) -> Any?) {
        this.listener = listener
    }

    @JvmOverloads
    fun setItemSelected(id: Int, isSelected: Boolean = true, dispatchAction: Boolean = true) {
        for (i in 0 until childCount) {
            val chip = getChildAt(i)
            if (chip.tag == id) chip.isSelected = isSelected else if (isSelected) chip.isSelected = false
            chip.setBackgroundColor(if (chip.isSelected) Color.parseColor("#332196F3") else Color.TRANSPARENT)
        }
        if (isSelected && dispatchAction) listener?.invoke(id)
    }
}
