/*
 * Feeds a horizontal list with one of two item types fixed at construction: the videos inside a
 * Category, or a list of remote wallpapers. The private constructor stores the payload and the
 * callback untyped, and every method switches on kind and casts them back. Because of this, kind,
 * data and onItemClick must agree, and the two public constructors are the only way to build a
 * matching set from outside. Item taps go through MultiClickListener, which reads data and
 * onItemClick back from this adapter to find and report the tapped item.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import databinding.VideoItemBinding
import databinding.WallpaperItemBinding
import wallpapers.WallpaperViewHolder

/** Lists either the videos of a category (kind 0) or a list of wallpapers (kind 1). */
class ContentAdapter private constructor(
    val kind: Int,
    val data: Any,
    val onItemClick: Function<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(
        category: Category,
        onClickVideo: (Video, Category) -> Unit
    ) : this(0, category, onClickVideo)

    constructor(
        wallpapers: List<WallpaperRemote>,
        onClickWallpaper: (WallpaperRemote) -> Unit
    ) : this(1, wallpapers, onClickWallpaper)

    override fun getItemCount(): Int {
        return when (kind) {
            // A category whose video list is null counts as 0 items, so the list shows empty.
            0 -> (data as Category).data?.size ?: 0
            else -> (data as List<WallpaperRemote>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val holder = holder as ContentVideoViewHolder
                val videos = (data as Category).data
                if (videos != null) {
                    val video = videos[position]
                    holder.binding.apply {
                        Glide.with(root.context)
                            .load(video.thumb)
                            .into(thumbnail)
                        tvCategoryName.text = video.name
                        // GONE removes the crown from layout for non-premium videos rather than
                        // leaving an empty gap.
                        ivCrown.visibility = if (video.isPremium) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                val holder = holder as WallpaperViewHolder
                val wallpaper = (data as List<WallpaperRemote>)[position]
                holder.binding.apply {
                    Glide.with(root.context)
                        .load(wallpaper.thumb)
                        .into(thumbnail)
                    premiumBadge.visibility = if (wallpaper.isPremium) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> ContentVideoViewHolder(
                VideoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                // MultiClickListener kind 1 expects this adapter first and the video holder
                // second, the reverse of the order CategoryRemoteAdapter uses for kind 0.
                it.binding.root.setOnClickListener(MultiClickListener(1, this, it))
            }
            else -> WallpaperViewHolder(
                WallpaperItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                // Kind 7 falls into MultiClickListener's default branch, which treats data as the
                // wallpaper list and passes the tapped wallpaper to onItemClick.
                it.itemView.rootView.setOnClickListener(MultiClickListener(7, this, it))
            }
        }
    }

}
