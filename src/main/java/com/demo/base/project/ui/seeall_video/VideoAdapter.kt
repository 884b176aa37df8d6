/*
 * Binds Video items to rows inflated from the video_item layout, showing each video's thumbnail,
 * its name and a crown for premium videos. The owner supplies the list and the click callback. The
 * adapter keeps the list reference, so changes the owner makes to that list show up once it calls
 * a notify method. Each row's click passes the video at the holder's current position to the
 * callback.
 */
package com.demo.base.project.ui.seeall_video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Video
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import databinding.VideoItemBinding

class VideoAdapter(
    val videosData: List<Video>,
    val clickListener: (currentVideo: Video) -> Unit
) : RecyclerView.Adapter<VideoViewHolder>() {

    override fun getItemCount(): Int {
        return videosData.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val currentVideo = videosData[position]
        holder.binding.apply {
            // A new RequestOptions with CenterCrop followed by FitCenter is built on every bind.
            // It is applied as the default options of the Glide request manager for this context
            // before the thumb is loaded into the thumbnail view.
            val requestOptions = RequestOptions()
                .transform(
                    CenterCrop(),
                    FitCenter()
                )
            Glide.with(holder.itemView.context).applyDefaultRequestOptions(requestOptions)
                .load(currentVideo.thumb)
                .into(thumbnail)

            tvCategoryName.text = currentVideo.name
            // GONE rather than INVISIBLE means non-premium rows keep no space for the crown. Both
            // branches are set because holders are reused, and a crown left over from a premium
            // row must be cleared.
            ivCrown.visibility = if (currentVideo.isPremium) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_item, parent, false)
        // missingId follows each ID just before it is checked, so the exception at the end names
        // the first check that returned null. The root cast to ConstraintLayout throws if the
        // inflated view is another type.
        var missingId = 2131362172
        val ivCrown = e_2.l<ImageView>(view, 2131362172)
        if (ivCrown != null) {
            missingId = 2131362174
            val thumbnail = e_2.l<ShapeableImageView>(view, 2131362174)
            if (thumbnail != null) {
                missingId = 2131362495
                val tvCategoryName = e_2.l<TextView>(view, 2131362495)
                if (tvCategoryName != null) {
                    val root = view as ConstraintLayout
                    return VideoViewHolder(
                        VideoItemBinding(
                            root,
                            ivCrown,
                            thumbnail,
                            tvCategoryName
                        )
                    ).apply {
                        // The listener is set once per holder, at creation. It reads
                        // absoluteAdapterPosition at click time, so a recycled holder reports the
                        // video it currently shows, not the one it was first built for.
                        binding.root.setOnClickListener {
                            clickListener(videosData[absoluteAdapterPosition])
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the three checks returned null. The message names
        // that view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
