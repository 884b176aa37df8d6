package wallpapers

import androidx.recyclerview.widget.RecyclerView
import databinding.WallpaperItemBinding

/** One wallpaper tile: its thumbnail and premium badge. */
class WallpaperViewHolder(val binding: WallpaperItemBinding) : RecyclerView.ViewHolder(binding.root)
