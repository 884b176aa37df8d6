/*
 * Applies data pushed to the home fragment according to kind. Kind 0 replaces the recent local
 * categories and refreshes their adapter. Any other kind shows a native ad in the fragment's
 * template view.
 */
package com.demo.base.project.ui.home

import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.local.CategoryLocal
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import app.home.category.CategoryAdapter

class HomeContentUpdater(
    private val owner: HomeFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<Category>
                // Clearing before addAll makes recents an exact copy of the latest list, with
                // nothing left over from earlier updates.
                owner.recents.clear()
                owner.recents.addAll(categories)
                // An empty list triggers inserting a default My Videos category; the adapter is
                // still refreshed with the empty list.
                if (categories.isEmpty()) {
                    owner.viewModel.insertLocalCategory(CategoryLocal(name = "My Videos"))
                }
                (owner.videoAdapter.value as CategoryAdapter).notifyDataSetChanged()
                return Unit
            }
            else -> {
                val ad = value as NativeAd
                val styles = NativeTemplateStyle.Builder().build()
                val templateView = owner.binding.templateView
                templateView.setStyles(styles)
                templateView.setNativeAd(ad)
                return Unit
            }
        }
    }
}
