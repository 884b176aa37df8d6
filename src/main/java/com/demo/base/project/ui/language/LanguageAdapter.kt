/*
 * Binds each language entry to a row that shows its name, its flag and a check icon chosen by
 * isSelected. The adapter keeps a reference to the list it is given, so in-place changes made by
 * the activity show up after a notify. A row tap passes its position to the item callback, then
 * rebinds every row so that both the old and the new check icons update.
 */
package com.demo.base.project.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.demo.base.project.R
import com.demo.base.project.data.model.local.LanguageModel
import databinding.ItemLanguageBinding

class LanguageAdapter(
    private val languages: List<LanguageModel>,
    val itemListener: LanguageCallback,
) : RecyclerView.Adapter<LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding).apply {
            itemView.setOnClickListener {
                itemListener(bindingAdapterPosition)
                this@LanguageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int =
        languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        with(holder.binding) {
            languageName.text = language.language
            checkImage.setImageResource(
                if (language.isSelected) R.drawable.ic_selected else R.drawable.ic_normal
            )
            flagImage.setImageResource(language.image)
        }
    }
}
