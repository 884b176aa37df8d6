/*
 * Builds one of the home screen's two list adapters on demand, chosen by kind, with the fragment's
 * own lists and click callbacks wired in.
 */
package com.demo.base.project.ui.home

import app.home.category.CategoryAdapter
import app.ui.adapters.CategoryRemoteAdapter

class HomeAdapterFactory(
    private val owner: HomeFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 gives the remote adapter over items; every other kind gives the local adapter
        // over recents.
        return when (kind) {
            0 -> CategoryRemoteAdapter(
                owner.items,
                SeeAllCallbackReference(owner),
                SingerCallbackReference(owner)
            )
            else -> CategoryAdapter(
                owner.recents,
                OnClickAddReference(owner),
                OnClickSeeAllReference(owner),
                OnClickSingerReference(owner)
            )
        }
    }
}
