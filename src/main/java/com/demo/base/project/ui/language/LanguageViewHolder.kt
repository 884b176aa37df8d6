/*
 * Holds a row's view binding so the adapter can set its views directly.
 */
package com.demo.base.project.ui.language

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageBinding

class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
