/*
 * Shows a vertical list of categories, each row holding the category name, a horizontal
 * ContentAdapter list of that category's videos, and two action views. The three callbacks are
 * reached in two ways. The row's two action views go through CategoryClickListener, which looks up
 * the row's category at click time and calls onCategoryClick or onVideoClick. onCategoryLongClick
 * is handed to every nested ContentAdapter for taps on single videos.
 */
package app.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ContentAdapter
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.ui.home.OnClickAddReference
import com.demo.base.project.ui.home.OnClickSeeAllReference
import com.demo.base.project.ui.home.OnClickSingerReference
import databinding.CategoryItemBinding

class CategoryAdapter(
    val categoryCustom: ArrayList<Category>,
    val onCategoryClick: OnClickAddReference,
    val onVideoClick: OnClickSeeAllReference,
    val onCategoryLongClick: OnClickSingerReference
) : RecyclerView.Adapter<CategoryViewHolder>() {

    override fun getItemCount(): Int {
        return categoryCustom.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categoryCustom[position]
        holder.binding.apply {
            name.text = category.name
            list.apply {
                // A new nested adapter and layout manager are built on every bind, so a recycled
                // row never keeps the previous category's items.
                adapter = ContentAdapter(category, holder.adapter.onCategoryLongClick)
                layoutManager = LinearLayoutManager(
                    root.context, LinearLayoutManager.HORIZONTAL, false
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val viewHolder = CategoryViewHolder(
            this,
            CategoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        // Listeners are attached once per created holder, not per bind, because the listener
        // resolves the row's position at click time and stays correct after recycling.
        viewHolder.binding.imageMore.setOnClickListener(
            CategoryClickListener(viewHolder, this, 0)
        )
        viewHolder.binding.seeAll.setOnClickListener(
            CategoryClickListener(viewHolder, this, 1)
        )
        return viewHolder
    }
}
