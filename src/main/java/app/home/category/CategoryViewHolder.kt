package app.home.category

import androidx.recyclerview.widget.RecyclerView
import databinding.CategoryItemBinding

/** One own category row; the click listeners reach the adapter's callbacks through [adapter]. */
class CategoryViewHolder(val adapter: CategoryAdapter, val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root)
