/*
 * Sends a tapped wallpaper through an ad before its preview opens. Premium wallpapers go through a
 * rewarded ad, with OpenPreviewAction code 1 as the first callback and ShowDialogAction code 2 as
 * the second. Other wallpapers go through an interstitial that runs OpenPreviewAction code 0. A
 * detached fragment ignores the tap.
 */
package com.demo.base.project.ui.wallpaper

import com.base.ads.InterstitialAdHelper
import com.base.ads.RewardedAdManager
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.home.ShowDialogAction

class WallpaperClickReference(val receiver:WallpaperFragment):(WallpaperRemote)->Unit {
    override fun invoke(wallpaper: WallpaperRemote) {
        if (receiver.activity != null) {
            receiver.activity?.let { activityResultRegistryOwner ->
                if (wallpaper.isPremium){
                    receiver.activity?.let { rewardActivity ->
                        RewardedAdManager.getInstance(rewardActivity).showRewarded(
                            OpenPreviewAction(receiver,wallpaper,1),
                            ShowDialogAction(rewardActivity,2)
                        )
                    }

                }else{
                    // The !! throws if the InterstitialAdHelper instance was never created.
                    InterstitialAdHelper.instance!!
                        .loadAd().showInterstitial(
                        context = activityResultRegistryOwner,
                        fragmentManager = receiver.parentFragmentManager,
                        onAdDismissedandShown = OpenPreviewAction(receiver,wallpaper,0),
                    )

                }

            }
        }
    }
}
