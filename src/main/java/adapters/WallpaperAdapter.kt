/*
 * Binds each entry of items to one category row: the category name, a horizontal child list driven
 * by ContentAdapter, and a see-all link. A wallpaper tap goes from the child adapter straight to
 * onWallpaperClick, and see-all passes the whole category to onSeeAll.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ContentAdapter
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import databinding.CategoryRemoteItemBinding

/**
 * The wallpaper tab's rows: each category's name, its wallpapers in a horizontal list and a see-all
 * link.
 */
class WallpaperAdapter(
    val items: ArrayList<Any>,
    val onWallpaperClick: (WallpaperRemote) -> Unit,
    val onSeeAll: (CategoryWallpaperRemote) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.CategoryHolder>() {

    class CategoryHolder(val binding: CategoryRemoteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(CategoryRemoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        // items is typed Any, yet every entry is cast here, so anything that is not a
        // CategoryWallpaperRemote throws ClassCastException when its row binds.
        val category = items[position] as CategoryWallpaperRemote
        with(holder.binding) {
            name.text = category.category
            // A fresh layout manager and child adapter are set on every bind, so a recycled row
            // shows only the category now bound to it.
            list.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = ContentAdapter(category.wallpapers, onWallpaperClick)
            seeAll.setOnClickListener { onSeeAll(category) }
        }
    }
}
