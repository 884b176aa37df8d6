/*
 * Keeps an ItemProductBinding so an adapter reaches one product row's views through typed fields.
 */
package com.base.billing

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProductBinding

class ProductViewHolder(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)
