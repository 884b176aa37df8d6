package app.home.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Handles clicks on a category row; [kind] 0 calls the first callback, any other value the second. */
class CategoryClickListener(
    val holder: CategoryViewHolder,
    val adapter: CategoryAdapter,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks on a holder with no adapter position, such as one being removed, are ignored
        // instead of indexing the list.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val category = adapter.categoryCustom[holder.adapterPosition]
            when (kind) {
                0 -> adapter.onCategoryClick.invoke(category)
                else -> adapter.onVideoClick.invoke(category)
            }
        }
    }
}
