/*
 * Keeps a VideoItemBinding so an adapter reaches one video row's views through typed fields.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.VideoItemBinding

class ContentVideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
