/*
 * No-argument action for the wallpaper list screen. Type 0 returns a new WallpaperAdapter over the
 * activity's wallpapers, and any other type shows an info dialog and returns Unit.
 */
package wallpapers

import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity
import dialog.InfoDialogFragment

class SellAllWallpaperAction(
    private val activity: SellAllWallpaperActivity,
    private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // WallpaperClickFunction chooses, for each tapped item, between a rewarded and an
            // interstitial ad path.
            0 -> WallpaperAdapter(
                activity.wallpapers,
                WallpaperClickFunction(activity))
            else -> {
                InfoDialogFragment().show(activity.supportFragmentManager, "")
                Unit
            }
        }
    }
}
