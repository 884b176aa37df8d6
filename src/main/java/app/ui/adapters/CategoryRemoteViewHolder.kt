package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.CategoryRemoteItemBinding

/** One server category row; its video list reaches the adapter's callbacks through [adapter]. */
class CategoryRemoteViewHolder(val adapter: CategoryRemoteAdapter, val binding: CategoryRemoteItemBinding) :
    RecyclerView.ViewHolder(binding.root)
