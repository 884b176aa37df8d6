/*
 * Shows remote categories as rows of a name plus a horizontal ContentAdapter list of that
 * category's videos. onWallpaperClick is handed to each nested list for single-item taps. The
 * see-all view is wired through MultiClickListener kind 0, which looks up the row's category at
 * click time and calls onCategoryClick.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.ui.home.SeeAllCallbackReference
import com.demo.base.project.ui.home.SingerCallbackReference
import databinding.CategoryRemoteItemBinding

class CategoryRemoteAdapter(
    val categoryRemote: ArrayList<Category>,
    val onCategoryClick: SeeAllCallbackReference,
    val onWallpaperClick: SingerCallbackReference
) : RecyclerView.Adapter<CategoryRemoteViewHolder>() {

    override fun getItemCount(): Int {
        return categoryRemote.size
    }

    override fun onBindViewHolder(holder: CategoryRemoteViewHolder, position: Int) {
        val category = categoryRemote[position]
        holder.binding.apply {
            name.text = category.name
            list.apply {
                // Rebuilt on each bind so a recycled row shows only the bound category's items.
                adapter = ContentAdapter(category, holder.adapter.onWallpaperClick)
                layoutManager = LinearLayoutManager(
                    root.context,
                    LinearLayoutManager.HORIZONTAL, false
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryRemoteViewHolder {
        return CategoryRemoteViewHolder(
            this,
            CategoryRemoteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also {
            // Argument order matters: kind 0 casts the second argument to this view holder and the
            // third to this adapter.
            it.binding.seeAll.setOnClickListener(
                MultiClickListener(0, it, this)
            )
        }
    }

}
