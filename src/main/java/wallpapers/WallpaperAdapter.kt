/*
 * Shows remote wallpapers in a RecyclerView. Each row loads its thumbnail with Glide and shows a
 * badge only for premium items. onCreateViewHolder inflates the item layout and looks up both
 * required child views before binding. Once both are found, it attaches a MultiClickListener to
 * the thumbnail; otherwise it throws, naming the missing view.
 */
package wallpapers

import app.ui.adapters.MultiClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.demo.base.project.R
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.google.android.material.imageview.ShapeableImageView
import databinding.WallpaperItemBinding

class WallpaperAdapter(val wallpapers: ArrayList<WallpaperRemote>,
                       val onClick: (WallpaperRemote) -> Unit) :
    RecyclerView.Adapter<WallpaperViewHolder>()
{
    override fun getItemCount(): Int = wallpapers.size

    /**
     * Glide loads the image into the thumbnail asynchronously. Badge visibility is set on every
     * bind, so a recycled row never keeps the previous item's badge.
     */
    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val item = wallpapers[position]
        with(holder.binding) {
            Glide.with(root.context)
                .load(item.thumb)
                .into(thumbnail)
            premiumBadge.isVisible = item.isPremium
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
        var id = R.id.premiumBadge
        val premiumBadge = com.bumptech.glide.e_2.l(view, id) as ImageView?
        if (premiumBadge != null) {
            id = R.id.thumbnail
            val thumbnail = com.bumptech.glide.e_2.l(view, id) as ShapeableImageView?
            if (thumbnail != null) {
                val binding = WallpaperItemBinding.bind(view)
                val holder = WallpaperViewHolder(binding)
                holder.binding.thumbnail.setOnClickListener(MultiClickListener(4, this, holder))
                return holder
            }
        }
        // Reached when either lookup returns null. Because id is reassigned before the second
        // lookup, it holds the missing view's ID; for example, if the badge is found but the
        // thumbnail is not, the message names R.id.thumbnail.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
