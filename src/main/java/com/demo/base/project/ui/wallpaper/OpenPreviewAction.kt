/*
 * Opens PreviewWallpaperActivity for one wallpaper, passed under the "key_wallpaper" extra, as the
 * callback run after an ad. WallpaperClickReference uses code 0 after an interstitial and 1 after
 * a rewarded ad. Each branch does nothing while the fragment is detached.
 */
package com.demo.base.project.ui.wallpaper

import android.content.Intent
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.preview_wallpaper.PreviewWallpaperActivity

class OpenPreviewAction(val fragment:WallpaperFragment,val wallpaper:WallpaperRemote,val action:Int):()->Unit {
    override fun invoke() {
        when(action){
            0 ->{
                fragment.activity?.let {
                    val intent = Intent(it, PreviewWallpaperActivity::class.java)
                    intent.putExtra("key_wallpaper", wallpaper)
                    fragment.startActivity(intent)
                }
            }
            else ->{
                fragment.activity?.let {
                    val intent = Intent(it, PreviewWallpaperActivity::class.java)
                    intent.putExtra("key_wallpaper", wallpaper)
                    fragment.startActivity(intent)
                }
            }
         }
    }
}
