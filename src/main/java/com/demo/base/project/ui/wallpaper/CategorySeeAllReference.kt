/*
 * When invoked with a category, it shows an interstitial from the shared helper and hands it a
 * HomeClickAction with code 2. Nothing happens if the fragment is detached.
 */
package com.demo.base.project.ui.wallpaper

import com.base.ads.InterstitialAdHelper
import com.demo.base.project.data.model.remote.wallpaper.CategoryWallpaperRemote
import com.demo.base.project.ui.home.HomeClickAction

class CategorySeeAllReference(val receiver:WallpaperFragment):(CategoryWallpaperRemote)->Unit {
    override fun invoke(category: CategoryWallpaperRemote) {
        receiver.activity?.let {
            InterstitialAdHelper
                .instance!!
                .loadAd()
                .showInterstitial(it, receiver.parentFragmentManager, HomeClickAction(it,category,receiver,2))
        }

    }
}
