/*
 * Wraps a VideoItemBinding so the see-all list reaches each video row's views through typed
 * fields.
 */
package com.demo.base.project.ui.seeall_video

import androidx.recyclerview.widget.RecyclerView
import databinding.VideoItemBinding

class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
