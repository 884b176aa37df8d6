package wallpapers

import androidx.recyclerview.widget.RecyclerView
import databinding.WallpaperItemBinding

class WallpaperViewHolder(val binding: WallpaperItemBinding) : RecyclerView.ViewHolder(binding.root)
