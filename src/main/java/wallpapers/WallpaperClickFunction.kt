/*
 * Click handler for wallpaper rows. Premium items go to the rewarded ad manager together with a
 * type-1 WallpaperClickAction and a type-1 SellAllWallpaperAction. Other items go to the
 * interstitial helper with a type-0 WallpaperClickAction. Both click-action types open the same
 * wallpaper preview.
 */
package wallpapers

import com.base.ads.RewardedAdManager
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity
import config.DefaultConfig

class WallpaperClickFunction(private val activity: SellAllWallpaperActivity) :
    (WallpaperRemote) -> Unit {
    override fun invoke(item: WallpaperRemote) {
        if (item.isPremium) {
            val rewardedAd = RewardedAdManager.getInstance(activity)
            rewardedAd.showRewarded(
                WallpaperClickAction(activity, item, 1),
                SellAllWallpaperAction(activity, 1)
            )
        } else {
            DefaultConfig.getInstance().interstitialAdHelper.showInterstitial(
                activity,
                activity.supportFragmentManager,
                WallpaperClickAction(activity, item, 0)
            )
        }
    }
}
